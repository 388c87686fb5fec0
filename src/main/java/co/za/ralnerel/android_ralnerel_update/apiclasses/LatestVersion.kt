package co.za.ralnerel.android_ralnerel_update.apiclasses

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.URLUtil
import co.za.ralnerel.android_ralnerel_update.classes.UpdateToLatest
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Asks the update API for the latest version of a region's Android app. An answer with a download
 * URL and a numeric version goes to the callback, on the main thread; anything else (no answer, an
 * error status, an unusable body) goes to UpdateToLatest.onError with the activity as its listener,
 * so the caller still moves on through onNoUpdate().
 */
class LatestVersion(private val activity: Activity) {

    interface LatestVersionApi {
        @GET("api/v1/app-version/{appId}/android/latest")
        fun getLatestVersion(@Path("appId") appId: String): Call<LatestVersionResponse>
    }

    fun checkLatestVersion(appId: String, callback: (LatestVersionResponse?) -> Unit) {
        service().getLatestVersion(appId).enqueue(object : Callback<LatestVersionResponse> {
            override fun onResponse(call: Call<LatestVersionResponse>, response: Response<LatestVersionResponse>) {
                val latest = response.body()
                if (response.isSuccessful && latest != null && URLUtil.isValidUrl(latest.appUrl) &&
                    latest.appVersion?.toIntOrNull() != null
                ) {
                    callback(latest)
                } else {
                    Log.w(TAG, "No usable latest version for $appId: HTTP ${response.code()}")
                    failed()
                }
            }

            override fun onFailure(call: Call<LatestVersionResponse>, t: Throwable) {
                Log.w(TAG, "No answer for the latest version of $appId", t)
                failed()
            }
        })
    }

    private fun failed() {
        UpdateToLatest().onError(activity as? UpdateToLatest.AppVersionCheckerListenerInterface)
    }

    private fun service(): LatestVersionApi = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        // Answers on the main thread, as Retrofit does on Android, also where the VM is not Dalvik.
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .client(
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
        )
        .build()
        .create(LatestVersionApi::class.java)

    private companion object {
        const val TAG = "LatestVersion"
        const val BASE_URL = "https://api.operator.example/"
    }
}
