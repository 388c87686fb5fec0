package com.ralnerel.ralnerel_notification.network

import android.os.Handler
import android.os.Looper
import com.ralnerel.ralnerel_notification.models.inbox.InboxCountResponse
import com.ralnerel.ralnerel_notification.models.inbox.InboxDeleteRequest
import com.ralnerel.ralnerel_notification.models.inbox.InboxNotificationResponse
import com.ralnerel.ralnerel_notification.models.inbox.InboxStatusRequest
import com.ralnerel.ralnerel_notification.utils.InboxRequestData
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The inbox API, under the api path of the inbox request data. Every call carries the player's
 * token as a bearer token.
 */
interface InboxApi {

    /**
     * One page (0-based) of the player's notifications, newest first. Without dates the whole inbox
     * is paged; startDate is inclusive and endDate exclusive, both "yyyy-MM-ddTHH:mm".
     */
    @GET("api/v1/inbox/notifications")
    fun getNotifications(
        @HeaderMap headers: Map<String, String>,
        @Query("playerId") playerId: String,
        @Query("brandCode") brandCode: String,
        @Query("cultureCode") cultureCode: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
    ): Call<InboxNotificationResponse>

    @POST("api/v1/inbox/notifications/status")
    fun updateStatus(
        @HeaderMap headers: Map<String, String>,
        @Body request: InboxStatusRequest,
    ): Call<InboxCountResponse>

    @POST("api/v1/inbox/notifications/delete")
    fun delete(
        @HeaderMap headers: Map<String, String>,
        @Body request: InboxDeleteRequest,
    ): Call<InboxCountResponse>

    companion object {
        const val PAGE_SIZE = 20

        private val okHttp: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(45, TimeUnit.SECONDS)
                .readTimeout(45, TimeUnit.SECONDS)
                .writeTimeout(45, TimeUnit.SECONDS)
                .build()
        }

        /**
         * Built for each call from the current api path, which the app may change with a new
         * inbox request data object.
         */
        fun service(): InboxApi = Retrofit.Builder()
            .baseUrl(InboxRequestData.apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttp)
            // Answers on the main thread, as Retrofit does on Android, also where the VM is not Dalvik.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(InboxApi::class.java)

        fun headers(): Map<String, String> = mapOf(
            "Accept" to "application/json",
            "Authorization" to "Bearer ${InboxRequestData.authorizationToken}",
        )
    }
}
