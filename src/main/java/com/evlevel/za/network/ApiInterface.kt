/*
 * Declares the HTTP endpoints that Api.service turns into a Retrofit proxy, each returning an
 * unstarted Call for the caller to enqueue or execute. Headers come from maps the caller builds,
 * and POST bodies are raw RequestBody values, so their JSON is assembled outside this interface.
 * Responses are either parsed by Gson into model types or left as ResponseBody for the caller to
 * read.
 */
package com.evlevel.za.network

import com.evlevel.za.models.BiometricResponse
import com.evlevel.za.models.ContentResponse
import com.evlevel.za.models.LanguageResponseElement
import com.evlevel.za.models.RequestInfoResponse
import com.evlevel.za.models.SynapseSuccessResponse
import com.evlevel.za.models.TranslateResponse
import com.evlevel.za.models.WhitelistDomainsResponse
import java.util.ArrayList
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Relative paths resolve against the base URL given to Api.service, which Retrofit requires to end
 * in a slash.
 */
interface ApiInterface {

    /**
     * The nullable header and query maps only widen the signature; Retrofit throws when the call
     * is built if a map is null.
     */
    @GET("gmapi/Resource/GetByCulture")
    fun getTranslations(
        @HeaderMap headers: Map<String, String>?, @QueryMap queryMap: MutableMap<String, String>?
    ): Call<TranslateResponse?>?

    @POST("v2/Authentication/Login?nogeoredirect=1")
    fun playerLogin(@HeaderMap header: MutableMap<String, String>, @Body requestBody: RequestBody): Call<ResponseBody>

    /**
     * The leading slash makes this path replace any path in the base URL, keeping only its scheme
     * and host; the Bio endpoint does the same.
     */
    @GET("/api/v1/RequestInfo")
    fun requestInfo(@HeaderMap headers: MutableMap<String, String>): Call<RequestInfoResponse>

    /**
     * Kotlin callers that omit synapse still send synapse=false as a query parameter.
     */
    @GET("api/v3/Navigation/region/{regionCode}/iOS")
    fun getNavigation(
        @HeaderMap headers: MutableMap<String, String>?,
        @Path("regionCode") regionCode: String?,
        @Query("synapse") synapse: Boolean = false
    ): Call<ContentResponse?>?

    @GET("api/v2/Configuration/Languages/{regionCode}")
    fun availableLanguages(
        @HeaderMap headers: MutableMap<String, String>?,
        @Path("regionCode") regionCode: String?
    ): Call<ArrayList<LanguageResponseElement>?>?


    @POST("api/v2/Notification/Firebase/Subscribe/Topics")
    fun subscribeToFirebaseTopic(
        @HeaderMap headers: Map<String, String>?, @Body requestBody: RequestBody?
    ): Call<ResponseBody?>?

    @POST("api/v2/Notification/Firebase/UnSubscribe/Topics")
    fun unsubscribeFromFirebaseTopic(
        @HeaderMap headers: Map<String, String>?, @Body requestBody: RequestBody?
    ): Call<ResponseBody?>?

    @GET("api/v1/Application/whitelisting/ZA/Android")
    fun getWhitelistDomains(
        @HeaderMap headers: Map<String, String>?
    ): Call<WhitelistDomainsResponse?>?

    @POST("auth/users/reset-request?nogeoredirect=1")
    fun resetPassword(
        @HeaderMap header: Map<String, String>?, @Body requestBody: RequestBody?
    ): Call<SynapseSuccessResponse?>?

    @POST("auth/users/forgotten-password?nogeoredirect=1")
    fun resetPasswordCodeRequest(
        @HeaderMap header: Map<String, String>?, @Body requestBody: RequestBody?
    ): Call<SynapseSuccessResponse?>?

    @POST("/api/v4/Authenticate/Vuvuzela/Bio")
    fun isBiometricLogin(@HeaderMap headers: MutableMap<String, String>): Call<BiometricResponse?>?

    @POST("api/v4/Authenticate/Vuvuzela/Bio/Login")
    fun biometricLogin(@HeaderMap headers: MutableMap<String, String>): Call<BiometricResponse?>?

    @GET("api/v1/Auth/Key")
    fun maintenanceKey(@HeaderMap headers: MutableMap<String, String>): Call<ResponseBody?>?


}
