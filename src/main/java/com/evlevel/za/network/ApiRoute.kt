/*
 * ApiRoute describes each backend call as a sealed subclass, and its four computed properties turn
 * the subclass into a base URL, an optional JSON body, a header map and a query map. Each property
 * branches on the subclass with `when`, so a caller builds a route instance and reads these
 * properties to assemble one request. The only shared state is the companion `resetDomain`, which
 * the two reset routes read as their base URL at the moment `baseUrl` is read.
 */
package com.evlevel.za.network

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

sealed class ApiRoute {

    val baseUrl: String
        get() {
            // Login, PasswordReset and RequestPasswordResetCode all resolve to this host.
            val domain = "https://uat.bookmaker.example/"
            with(this) {
                // This `when` is used as the returned expression, so it must cover every sealed
                // subclass; adding a subclass without a branch here fails compilation.
                return when (this) {
                    is ApiRoute.Translate -> "https://cms.bookmaker.example/"
                    is ApiRoute.IsBiometricLogin,
                    is ApiRoute.BiometricLogin -> "https://api.bookmaker.example/"
                    is ApiRoute.Login -> domain
                    is ApiRoute.PasswordReset, is ApiRoute.RequestPasswordResetCode -> domain
                    is ApiRoute.Content,
                    is ApiRoute.AvailableLanguages -> "https://content-api.bookmaker.example/"
                    is ApiRoute.RequestInfo -> "https://info.bookmaker.example/"
                    is ApiRoute.MaintenanceKey -> "https://maintenance.bookmaker.example/"
                    is ApiRoute.WhitelistDomains -> "https://content-api.bookmaker.example/"
                    is ApiRoute.FirebaseTopic -> "https://api.bookmaker.example/"
                    is ApiRoute.ResetPasswordCode,
                    is ApiRoute.ResetPassword -> {
                        // This is read live from the companion on every access, so it must be
                        // assigned before a ResetPasswordCode or ResetPassword route's `baseUrl`
                        // is used.
                        resetDomain
                    }
                }
            }
        }

    val body: RequestBody?
        get() {
            with(this) {
                // Routes with a payload serialize a freshly built instance of themselves with
                // Gson, so JSON keys are the property names as declared, capitals included. For
                // FirebaseTopic the rebuilt instance leaves pushToken and token at their null
                // defaults, and Gson drops null fields by default.
                return when (this) {
                    is ApiRoute.AvailableLanguages,
                    is ApiRoute.BiometricLogin,
                    is ApiRoute.Content,
                    is ApiRoute.IsBiometricLogin,
                    is ApiRoute.RequestInfo,
                    is ApiRoute.MaintenanceKey,
                    is ApiRoute.Translate,
                    is ApiRoute.WhitelistDomains -> null
                    is ApiRoute.Login -> toRequestBody(ApiRoute.Login(this.userName, this.password))
                    is ApiRoute.PasswordReset -> toRequestBody(ApiRoute.PasswordReset(this.MobileNumber, this.PasswordResetCode, this.NewPassword))
                    is ApiRoute.RequestPasswordResetCode -> toRequestBody(ApiRoute.RequestPasswordResetCode(this.mobileNumber))
                    is ApiRoute.ResetPasswordCode -> toRequestBody(ApiRoute.ResetPasswordCode(this.Username, this.CountryCode))
                    is ApiRoute.ResetPassword -> toRequestBody(
                        ApiRoute.ResetPassword(this.Password, this.ConfirmPassword, this.Username, this.Token, this.CountryCode)
                    )
                    // Only the culture code and topics are sent; the tokens travel as headers
                    is ApiRoute.FirebaseTopic -> toRequestBody(ApiRoute.FirebaseTopic(this.cultureCode, this.topics))
                }
            }
        }

    val headers: HashMap<String, String>
        get() {
            // A new map is built on every read, and Accept and Content-Type are set for every
            // route, including those with no body.
            val headers = HashMap<String, String>()
            headers["Accept"] = "application/json"
            headers["Content-Type"] = "application/json"
            with(this) {
                when (this) {
                    is ApiRoute.BiometricLogin -> {
                        headers["Authorization"] = "Basic $playerLogin"
                        headers["X-DeviceId"] = playerBioKey
                    }

                    is ApiRoute.IsBiometricLogin -> {
                        headers["X-Bio-Key"] = playerBioKey
                        headers["X-DeviceId"] = deviceId
                    }

                    is ApiRoute.MaintenanceKey -> headers["Referer"] = referer

                    is ApiRoute.FirebaseTopic -> {
                        // For token "abc" this yields "Bearer abc"; a null or blank token still
                        // sets the header, but to an empty string.
                        headers["Authorization"] = this.token?.takeIf { it.isNotBlank() }?.let { "Bearer $it" } ?: ""
                        headers["X-PushToken"] = pushToken.toString()
                    }
                    else -> {}
                }
                return headers
            }
        }

    val queryString: HashMap<String, String>
        get() {
            // Only Translate adds parameters, so every other route gets an empty map. For example,
            // Translate("en") yields culture=en and key=synapse.
            val queryStrings = HashMap<String, String>()
            with(this) {
                when (this) {
                    is ApiRoute.Translate -> {
                        queryStrings["culture"] = culture
                        queryStrings["key"] = "synapse"
                    }
                    else -> {}
                }
                return queryStrings
            }
        }

    /**
     * The parameter is typed Any, so whatever object is passed is serialized reflectively. The
     * body is tagged as UTF-8 JSON.
     */
    private fun toRequestBody(unit: Any): RequestBody {
        val gsonData = Gson()
        return gsonData.toJson(unit)
            .toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    data class Login(val userName: String, val password: String) : ApiRoute()

    data class Content(val host: String) : ApiRoute()

    /**
     * pushToken and token feed only the headers, while cultureCode and topics feed only the body.
     */
    data class FirebaseTopic(
        val cultureCode: String? = null,
        val topics: ArrayList<String>,
        val pushToken: String? = null,
        val token: String? = null
    ) : ApiRoute()

    data class PasswordReset(
        val MobileNumber: String,
        val PasswordResetCode: String,
        val NewPassword: String
    ) : ApiRoute()

    data class RequestPasswordResetCode(val mobileNumber: String) : ApiRoute()

    data class AvailableLanguages(val regionCode: String) : ApiRoute()

    data class Translate(val culture: String) : ApiRoute()

    data class BiometricLogin(val playerLogin: String, val playerBioKey: String) : ApiRoute()

    data class IsBiometricLogin(val playerBioKey: String, val deviceId: String) : ApiRoute()

    data class MaintenanceKey(val referer: String) : ApiRoute()

    /**
     * These objects carry no fields, so they get no body and only the default headers.
     */
    object RequestInfo : ApiRoute()

    object WhitelistDomains : ApiRoute()

    data class ResetPasswordCode(val Username: String, val CountryCode: String) : ApiRoute()

    data class ResetPassword(
        val Password: String,
        val ConfirmPassword: String,
        val Username: String,
        val Token: String,
        val CountryCode: String
    ): ApiRoute()

    companion object {
        /**
         * This is a single mutable value shared by every route instance and changeable from
         * anywhere.
         */
        var resetDomain = ""
    }
}
