/*
 * Builds a Retrofit proxy of ApiInterface for any base URL, with Gson converting JSON and writing
 * null fields instead of dropping them. Each call to service builds a new Retrofit and a new
 * OkHttpClient from one shared builder.
 */
package com.evlevel.za.network

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Api {
    fun service(baseUrl: String): ApiInterface {
        return getRetrofit(baseUrl).create(ApiInterface::class.java)
    }

    private fun getRetrofit(baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .serializeNulls()
                        .create()
                )
            )
            .client(okHttp.build())
            .build()
    }

    /**
     * Built fresh per service call, so every client gets these same 45-second connect, write and
     * read timeouts.
     */
    private val okHttp: OkHttpClient.Builder =
        OkHttpClient.Builder().apply {
            connectTimeout(45, TimeUnit.SECONDS)
            writeTimeout(45, TimeUnit.SECONDS)
            readTimeout(45, TimeUnit.SECONDS)
        }
}
