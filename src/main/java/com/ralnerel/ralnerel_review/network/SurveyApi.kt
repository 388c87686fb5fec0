package com.ralnerel.ralnerel_review.network

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/** The survey API that takes the players' app reviews. */
interface SurveyApi {

    @POST("api/v1/survey/review")
    fun submitReview(@Body review: SurveyRequest): Call<ResponseBody>

    companion object {
        private const val BASE_URL = "https://api.operator.example/"

        fun service(): SurveyApi = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            // Answers on the main thread, as Retrofit does on Android, also where the VM is not Dalvik.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(45, TimeUnit.SECONDS)
                    .readTimeout(45, TimeUnit.SECONDS)
                    .writeTimeout(45, TimeUnit.SECONDS)
                    .build()
            )
            .build()
            .create(SurveyApi::class.java)
    }
}

/** One review: the stars (1 to 5), the comment ("" when none), the player and the site type. */
data class SurveyRequest(
    val rating: Int,
    val description: String,
    val appVersion: String,
    val countryCode: String,
    val customerId: String,
    val firstName: String,
    val phoneNumber: String,
    val languageCode: String?,
    val platform: String,
)
