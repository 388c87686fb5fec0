package com.evlevel.za.network

import android.os.Handler
import android.os.Looper
import com.evlevel.za.models.ErrorResponse
import java.io.IOException
import retrofit2.Call

/**
 * Runs one call of the service for baseUrl and reports it as (body, error body, no network,
 * failure): success gives (body, null, false, null), an HTTP error (null, error, false, null), a
 * request that could not reach the server (null, null, true, null), and any other failure, such as
 * an unreadable body, (null, null, false, throwable). The callback runs on the main thread.
 */
class ApiRepo(baseUrl: String) {

    val apiService: ApiInterface = Api.service(baseUrl)

    fun <T> apiCall(call: Call<T>?, callback: (T?, ErrorResponse?, Boolean, Throwable?) -> Unit) {
        call?.enqueue(object : ApiCallback<T>() {
            override fun onSuccess(response: T?) {
                onMain { callback(response, null, false, null) }
            }

            override fun onError(response: ErrorResponse) {
                onMain { callback(null, response, false, null) }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                if (t is IOException) onMain { callback(null, null, true, null) }
                else onMain { callback(null, null, false, t) }
            }
        })
    }

    // Retrofit already answers on the main thread on a device; elsewhere the answer is moved there.
    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
    }
}
