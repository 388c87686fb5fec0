/*
 * Logs a player in and keeps a server-issued biometric key for later logins. playerLogin posts the
 * credentials and treats a body containing "Payload" as a failure. On success it fills the Data
 * globals, stores the access token, calls playerBioLogin and may offer the BiometricsEnable
 * dialog. playerBioLogin sends the Base64 credentials and saves the returned bioKey.
 * playerBioEnabledLogin later sends that stored key, decodes the credentials the server returns
 * and sends them back through the synapse login or playerLogin.
 */
package com.evlevel.za.ui.views.login

import android.app.Dialog
import android.content.Context
import android.util.Base64
import androidx.core.content.edit
import com.evlevel.za.R
import com.evlevel.za.classes.Data
import com.evlevel.za.classes.GetContext
import com.evlevel.za.classes.Popups
import com.evlevel.za.classes.ShowFailureMessage
import com.evlevel.za.classes.SportsBookFun
import com.evlevel.za.dialogs.BiometricsEnable
import com.evlevel.za.models.BiometricResponse
import com.evlevel.za.models.ErrorResponse
import com.evlevel.za.models.LoginErrorResponse
import com.evlevel.za.models.LoginResponseV2
import com.evlevel.za.network.ApiRepo
import com.evlevel.za.network.ApiRoute
import com.evlevel.za.objects.Preferences
import com.evlevel.za.ui.views.home.HomeFragment
import com.evlevel.za.utils.BiometricLogin
import com.evlevel.za.utils.SharedPrefs
import com.evlevel.za.utils.Utils
import com.google.gson.Gson
import okhttp3.RequestBody
import okhttp3.ResponseBody

class LoginViewModel(
    private val dialog: Dialog? = null
) {
    /**
     * Created with the view model, so GetContext.context must be non-null at construction or the
     * assertion throws.
     */
    private val sharedPrefs = GetContext.context!!.getSharedPreferences("BIOMETRICS_ENABLED", Context.MODE_PRIVATE)
    private val BIOMETRICS_ENABLED = "BIOMETRICS_ENABLED"
    private val BIOMETRICS_KEY = "BIOMETRICS_KEY"
    /**
     * The biometric key lives in its own preferences file; the file name and the key inside it are
     * the same string.
     */
    private val bioKeyPrefs = GetContext.context!!.getSharedPreferences(BIOMETRICS_KEY, Context.MODE_PRIVATE)

    fun playerBioLogin(userName: String, password: String) {
        val encodeString = "$userName:$password"
        // Base64.DEFAULT adds line breaks, so "\n" is stripped. For example "a:b"
        // gives "YTpi\n", which becomes "YTpi".
        val encodedBytes = Base64.encodeToString(encodeString.toByteArray(), Base64.DEFAULT)
        // The base URL, service call and headers each come from a fresh ApiRoute.BiometricLogin
        // built from the same arguments. Errors are ignored, so a failed call leaves any earlier
        // key in place.
        ApiRepo(ApiRoute.BiometricLogin(encodedBytes.replace("\n", ""), BiometricLogin.advertId).baseUrl).apiCall(
            ApiRepo(ApiRoute.BiometricLogin(encodedBytes.replace("\n", ""), BiometricLogin.advertId).baseUrl).apiService.biometricLogin(
                ApiRoute.BiometricLogin(encodedBytes.replace("\n", ""), BiometricLogin.advertId).headers
            )
        ) { response: BiometricResponse?, error: ErrorResponse?, _, _ ->
            if (response != null) {
                // A later call overwrites the stored key; playerBioEnabledLogin reads it back.
                bioKeyPrefs.edit {
                    putString(BIOMETRICS_KEY, response.bioKey)
                }
            }
        }
    }

    fun playerBioEnabledLogin() {

        ApiRepo(ApiRoute.IsBiometricLogin(bioKeyPrefs.getString(BIOMETRICS_KEY, null).toString(), BiometricLogin.advertId).baseUrl).apiCall(
            ApiRepo(ApiRoute.IsBiometricLogin(bioKeyPrefs.getString(BIOMETRICS_KEY, null).toString(), BiometricLogin.advertId).baseUrl).apiService.isBiometricLogin(
                ApiRoute.IsBiometricLogin(bioKeyPrefs.getString(BIOMETRICS_KEY, null).toString(), BiometricLogin.advertId).headers
            )
        ) { response: BiometricResponse?, error: ErrorResponse?, _, _ ->
            if (response != null) {
                // The token is expected to look like "Basic <base64>". For example "Basic YTpi"
                // becomes "YTpi", which decodes to "a:b".
                val playerBytes = Base64.decode(response.basicToken.substringAfter("Basic").replace(" ", ""), Base64.DEFAULT)
                val player = String(playerBytes, Charsets.UTF_8)
                if (Preferences.isSynapse(preferences = Preferences.customPreference(GetContext.context!!, "isSynapse"))) {
                    // The text splits at the first ":" only, so "a:b:c" gives login "a" and
                    // password "b:c".
                    SportsBookFun().synapseLogin(player.substringBefore(":"), player.substringAfter(":"), GetContext.context?.resources?.getString(R.string.region_code) ?: "")
                }
                else {
                    // fromBio true makes playerLogin re-assign verticalNavData after a successful
                    // login.
                    playerLogin(player.substringBefore(":"), player.substringAfter(":"), true)
                }

            }
            else if (error != null) {
                // Only the error message is shown; when both response and error are null nothing
                // happens.
                Popups(GetContext.context!!).displayError(GetContext.context!!.getString(R.string.login_error), error.message.toString())
            }
        }
    }


    fun playerLogin(playerLogin: String, playerPassword: String, fromBio: Boolean = false) {
        ApiRepo(ApiRoute.Login(playerLogin, playerPassword).baseUrl).apiCall(
            ApiRepo(ApiRoute.Login(playerLogin, playerPassword).baseUrl).apiService.playerLogin(
                ApiRoute.Login(playerLogin, playerPassword).headers,
                ApiRoute.Login(playerLogin, playerPassword).body as RequestBody
            )
        ) { response: ResponseBody?, _, _, _ ->
            if (response != null) {
                // The body is read fully into a string once, and that string is used for both the
                // "Payload" check and parsing.
                val bodyStr = response.bytes().toString(Charsets.UTF_8)
                if (bodyStr.contains("Payload")) {
                    // Any success body that happens to contain "Payload" would also be taken as a
                    // failure here.
                    val failedResponse = Gson().fromJson(bodyStr, LoginErrorResponse::class.java)

                    Popups(GetContext.context!!).hideLoader()
                    Popups(GetContext.context!!).displayError(GetContext.context!!.getString(R.string.login_error), failedResponse.payload.responseMessage)
                }
                else {
                    val successResponse = Gson().fromJson(bodyStr, LoginResponseV2::class.java)

                    Popups(GetContext.context!!).hideLoader()
                    Data.isLoggedIn.value = true
                    Data.accessToken = successResponse.accessToken
                    Data.loginVal = successResponse.lemonyCookie
                    // Takes the text after the first "|", so "x|27123" gives "27123"; with no "|"
                    // the whole cookie is kept.
                    Data.phoneNumber = successResponse.lemonyCookie.substringAfter("|")

                    SharedPrefs(GetContext.context!!, SharedPrefs.AC_TOKEN).acToken = Data.accessToken

                    // Each password login also asks the server for a fresh biometric key.
                    playerBioLogin(playerLogin, playerPassword)

                    HomeFragment.loggedIn.value = true
                    dialog?.dismiss()
                    // True when nothing is stored under BIOMETRICS_ENABLED, so the prompt is
                    // offered only until a value is saved there.
                    val bioLoginEnabled = sharedPrefs.getString(BIOMETRICS_ENABLED, null).isNullOrEmpty()
                    // The prompt is shown only while GetContext.context is alive and the app is in
                    // the foreground, which keeps the fragment transaction away from a finished
                    // activity.
                    if (bioLoginEnabled && (GetContext.context != null && !(GetContext.context!!.isFinishing || GetContext.context!!.isDestroyed)) && !Utils.isAppIsInBackground(GetContext.context!!)) {
                        BiometricsEnable.newInstance().show(
                            GetContext.context!!.supportFragmentManager,
                            BiometricsEnable.TAG
                        )
                    }
                    if (fromBio) {
                        // Writes the current value back to itself, so whatever reacts to an
                        // assignment of verticalNavData runs again after a biometric login.
                        Data.verticalNavData.value = Data.verticalNavData.value
                    }
                }
            }
            else {
                // Reached when the login call gives no response body.
                ShowFailureMessage().show()
            }

        }
    }
}
