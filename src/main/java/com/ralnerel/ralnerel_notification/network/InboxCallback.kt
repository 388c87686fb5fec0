package com.ralnerel.ralnerel_notification.network

import android.util.Log
import com.google.gson.Gson
import com.ralnerel.ralnerel_notification.GetCurrentContext
import com.ralnerel.ralnerel_notification.models.ErrorResponse
import com.ralnerel.ralnerel_notification.ui.dialogs.NoActionDialog
import com.ralnerel.ralnerel_notification.ui.inbox.InboxNotificationFragment
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answers of the inbox API, on the main thread. A 401 shows the inbox's invalid-authorization state
 * (ApiFailure.failed); with showErrors, other errors are shown in a NoActionDialog (the server's
 * error body, or the general error when there is none). onFailed runs first on every failure.
 */
internal class InboxCallback<T>(
    private val showErrors: Boolean,
    private val onFailed: (() -> Unit)?,
    private val onSuccess: (T?) -> Unit,
) : Callback<T>, InboxNotificationFragment.ApiFailure {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            onSuccess(response.body())
            return
        }
        Log.w(TAG, "HTTP ${response.code()} from ${call.request().url}")
        onFailed?.invoke()
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            failed()
        } else if (showErrors) {
            showError(parseError(response))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        Log.w(TAG, "No answer from ${call.request().url}", t)
        onFailed?.invoke()
        if (showErrors) {
            showError(null)
        }
    }

    private fun parseError(response: Response<T>): ErrorResponse? = try {
        Gson().fromJson(response.errorBody()?.charStream(), ErrorResponse::class.java)
    } catch (e: Exception) {
        null
    }

    private fun showError(errorResponse: ErrorResponse?) {
        GetCurrentContext.getContext()?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                NoActionDialog.newInstance(errorResponse)
                    .show(activity.supportFragmentManager, NoActionDialog.TAG)
            }
        }
    }

    private companion object {
        const val TAG = "InboxCallback"
    }
}
