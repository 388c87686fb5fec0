/*
 * Base Retrofit callback that logs each response, then passes a 2xx body to onSuccess or parses
 * the error body as ErrorResponse for onError. If that parse throws, the exception goes to
 * onFailure instead, which subclasses still implement from Callback.
 */
package com.evlevel.za.network

import android.util.Log
import com.evlevel.za.models.ErrorResponse
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class ApiCallback<T> : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        Log.d(
            "onResponse",
            "Code: " + response.code() + ", Url: " + call.request().url
                .toString() + "  headers: " + call.request()
        )
        val isSuccessful = response.isSuccessful
        if (isSuccessful) {
            // Retrofit can hand back a null body here, hence the nullable T.
            onSuccess(response.body())
        } else {
            try {
                val gson: Gson = Gson()
                onError(gson.fromJson(response.errorBody()?.charStream(), ErrorResponse::class.java))
            } catch (e: Exception) {
                onFailure(call, e)
            }
        }
    }

    abstract fun onSuccess(response: T?)

    abstract fun onError(response: ErrorResponse)
}
