/*
 * Bridges a WebView page's JavaScript to the native app. postData parses each JSON string the page
 * sends and acts on it: it shows dialogs, toggles game mode, updates the inbox badge, or forwards
 * balances, bet slip counts and maintenance flags to the host through the PostMessage callback.
 * Login results go through handleSynapseOrVuvuLogin, which updates the shared Data state, records
 * the login flag in the "BIOMETRICS_ENABLED" preferences and may offer biometrics. On a logged-out
 * to logged-in change it also reports the login to AppsFlyer via appsFlyerEvent. UI work is posted
 * with runOnUiThread because JavaScript interface methods are called on a WebView background
 * thread, not the main thread.
 */
package com.evlevel.za.classes

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.view.View
import android.webkit.JavascriptInterface
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.evlevel.za.R
import com.evlevel.za.dialogs.BiometricsEnable
import com.evlevel.za.enums.Platform
import com.evlevel.za.models.BalanceResponse
import com.evlevel.za.models.BetSlipResponse
import com.evlevel.za.models.LoginResponse
import com.evlevel.za.objects.Preferences
import com.evlevel.za.platformswitch.SwitchPlatform
import com.evlevel.za.pushService.PushMessagingTopics
import com.evlevel.za.ui.views.activities.MainActivity
import com.evlevel.za.ui.views.home.HomeFragment
import com.evlevel.za.ui.views.home.UrlType
import com.evlevel.za.ui.views.login.LoginDialog
import com.evlevel.za.utils.SharedPrefs
import com.evlevel.za.utils.Utils
import com.dynatrace.android.agent.Dynatrace
import com.google.gson.Gson
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

/**
 * The context argument must be non-null and implement PostMessage, or construction throws at the
 * cast in init. Dialogs opened from postData need a non-null activity.
 */
class JsInterface(private val activity: FragmentActivity? = null, context: Context? = null, private val progressLoader: ConstraintLayout ?) : HomeFragment.SportsBookListener {
    /**
     * This is a preference key, not a value. It is read and written in the biometrics preferences
     * file, where the values stored under it are the strings "true" or "false".
     */
    private val IS_LOGGED_IN = "false"

    companion object {
        /**
         * Set to true when postData opens the login dialog, so that repeated "login" messages do
         * not stack dialogs. Nothing in this class sets it back to false.
         */
        var isLoginVisible = false
        /**
         * The JvmName avoids a JVM signature clash with the setter the compiler already generates
         * for isLoginVisible.
         */
        @JvmName("setLoginVisibleFn") fun setLoginVisible(value: Boolean) { isLoginVisible = value }
    }
    /**
     * GetContext.context must already be set when this object is built, otherwise the !! throws.
     */
    private val sharedPrefs: SharedPreferences =
        GetContext.context!!.getSharedPreferences("false", Context.MODE_PRIVATE)

    private var postMessage: PostMessage? = null
    init {
        postMessage = context as PostMessage
    }
    // Marks a method as a JavaScript Interface to allow access in WebView
    @JavascriptInterface
    fun postData(data: String) { // Receives data sent from JS within WebView
        // Parse JSON string into a JSONObject
        val obj = JSONObject(data) // Converts the string data to a JSONObject
        // The check runs on the whole serialized text, so a key or value anywhere that contains
        // "message" enters this branch. obj.get then throws if there is no top-level "message"
        // key.
        if (obj.toString().contains("message")){
            when (obj.get("message")){
                "login" -> { // If the message type is "login"
                    // The dialog opens only when the user is not logged in and no login dialog is
                    // tracked as open.
                    if ( Data.isLoggedIn.value != true && !isLoginVisible){
                        val loginDialog = LoginDialog.newInstance("")
                        loginDialog.show(activity!!.supportFragmentManager, LoginDialog.TAG)  // Show the login dialog
                        isLoginVisible = true
                    }
                }
                "maintenance" -> { // If the message type is "maintenance"
                    val dataObj = obj.getJSONObject("data") // Retrieve the data object from JSON
                    try { // Try block to handle potential exceptions
                            // A non-boolean "maintenance" value fails the cast and is swallowed,
                            // so nothing is posted.
                            val maintenance = dataObj["maintenance"] as Boolean
                            activity?.runOnUiThread {
                                postMessage?.postMessage(PostMessageTypes.ShowMaintenance, maintenance)
                            }
                    } catch (_: Exception) {
                        // Catch any exceptions without action
                    }
                }
                // Handles the message type "LaunchGame"
                "LaunchGame" -> {
                    val dataObj = obj.getJSONObject("data") // Retrieve the data object from JSON
                    try { // Try block to handle potential exceptions
                        // Acts only on a change of state. If gameLaunched is false and "launch" is
                        // true, launchGame(true) runs. A second message with true does nothing.
                        if (MainActivity.gameLaunched != dataObj["launch"] as Boolean) {
                            // Check if the game should be launched and update the UI accordingly
                            activity?.runOnUiThread { launchGame(dataObj["launch"] as Boolean) }
                        }
                    } catch (_: Exception) {
                        // Catch any exceptions without action
                    }
                }
                "Navigate" -> {
                    // Navigates to a new screen within the application
                    if (
                        obj.getJSONObject("data")
                            .has("path") && !obj.getJSONObject("data")
                            .getString("path").toString().contains("launchUrl=")
                    ) {
                        // A path without "launchUrl=" leaves game mode: "/sports" calls
                        // launchGame(false), while a path containing "launchUrl=x" is ignored.
                        activity?.runOnUiThread { launchGame(false) }
                    }
                }

                "Login" -> {
                    // The whole message, not just its data object, is mapped onto LoginResponse.
                    val loginObj =
                        Gson()
                            .fromJson(obj.toString(), LoginResponse::class.java)
                            handleSynapseOrVuvuLogin(loginObj)

                }

                "BetslipCount" -> {
                    val mainObj =
                        Gson()
                            .fromJson(data, BetSlipResponse::class.java)
                    // The parsed bet slip response is handed to the host unchanged.
                    activity?.runOnUiThread { postMessage?.postMessage(PostMessageTypes.BetSlipCount, mainObj) }

                }

                "InboxCount" -> {
                    val dataObj: JSONObject? =  obj.getJSONObject("data")
                    // The count is stringified and then parsed. For "3" the badge is shown with
                    // text "3". For "0" it is hidden. A non-numeric count throws out of postData.
                    val hasInbox = dataObj?.get("inboxCount").toString().toInt() > 0
                    if ( hasInbox ){
                        activity?.runOnUiThread {
                            MainActivity.inboxCount?.visibility = View.VISIBLE
                            if ( dataObj?.get("inboxCount").toString().isNotEmpty()){
                                MainActivity.inboxCount?.text = dataObj?.get("inboxCount").toString()
                            }
                        }
                    } else {
                        activity?.runOnUiThread { MainActivity.inboxCount?.visibility = View.GONE }
                    }
                }
                "Balance" -> {
                    val mainObj =
                        Gson()
                            .fromJson(data, BalanceResponse::class.java)
                     // Gson can leave fields null despite their Kotlin types, so missing bonus and
                     // playthrough balances are set to 0.0 before the host sees them.
                     if ( mainObj.data.bonusBalance == null){
                         mainObj.data.bonusBalance = 0.0
                     }
                    if ( mainObj.data.playthroughBalance == null){
                        mainObj.data.playthroughBalance = 0.0
                    }
                    activity?.runOnUiThread { postMessage?.postMessage(PostMessageTypes.UpdateBalance, mainObj) }
                }
                "Register" -> {
                    activity?.runOnUiThread {
                        val dataObj = obj.getJSONObject("data")
                        // The login state follows the "Success" flag of the registration result.
                        Data.isLoggedIn.value = dataObj.get("Success") as Boolean
                    }
                }
                "Ready" -> {
                    activity?.runOnUiThread {
                    // On "Ready" the app switches to the Synapse platform and hides the progress
                    // loader. It then starts AppsFlyer with this device's AppsFlyer UID, and any
                    // exception from that is ignored.
                    SwitchPlatform().switch(Platform.Synapse)
                        try {
                            progressLoader?.visibility = View.GONE
                            val appsFlyerUid: String = AppsFlyerLib.getInstance().getAppsFlyerUID(activity).toString()
                            SportsBookFun().appsFlyerInit(appsFlyerUid)
                        }catch ( e: Exception ){

                        }


                }
                }

            }
        } else if (obj.toString().contains("maintenance")){
                // Reached only when the text has no "message". A top-level "maintenance" value is
                // forwarded as-is.
                try {
                    activity?.runOnUiThread {
                        postMessage?.postMessage(PostMessageTypes.ShowMaintenance, obj["maintenance"])
                    }
                } catch (_: Exception) {
                    // Catch any exceptions without action
                }
        }else if (obj.toString().contains("hasFica",true)){
            // The flag is inverted before posting: {"hasFica":true} posts false, and any other
            // value posts true.
            if(obj["hasFica"] == true){
                postMessage?.postMessage(PostMessageTypes.HasFica, false)
            }else{
                postMessage?.postMessage(PostMessageTypes.HasFica, true)
            }

        } else if (obj.toString().contains("launch") && obj["launch"] == "liveChat" ){
            // {"launch":"liveChat"} opens live chat through the SportsBookListener callback with
            // an empty URL.
            sportsBookListener(UrlType.LaunchChat, "")
        }

    }
    /**
     * Applies a login result on the UI thread. On success it updates the player id, tokens,
     * scripts, push topics and inbox. It then uses the stored IS_LOGGED_IN flag to decide whether
     * this is a new login. On failure it clears the state, zeroes the balance and shows any error
     * text.
     */
    private fun handleSynapseOrVuvuLogin(userInfo: LoginResponse){
        // The login state is kept in the biometrics preferences file
        val biometrics: SharedPreferences =
            GetContext.context!!.getSharedPreferences(
            "BIOMETRICS_ENABLED",
            Context.MODE_PRIVATE)
        activity?.runOnUiThread {
            if (userInfo.data?.login == true) {
                // A missing PlayerId becomes an empty string, which skips the Dynatrace and token
                // steps below.
                Data.playerId = userInfo.data.PlayerId ?: ""
                Data.isLoggedIn.value = true
                try {
                    // The page token is used only when it is non-blank.
                    if (userInfo.data?.PlayerToken != null && userInfo.data?.PlayerToken?.isNotBlank() == true) {
                        Data.accessToken =
                            userInfo.data.PlayerToken
                    }
                } catch (_: Exception) {
                }
                SportsBookFun().handleScript(SportsBookFun.ScriptToFire.REFRESH)
                Data.verticalNavData.value = Data.verticalNavData.value
                if (Data.playerId.isNotEmpty()) {
                    Dynatrace.identifyUser(Data.playerId)
                    try {
                        // A stored AC_TOKEN, when present, replaces the page token. It is then
                        // used to subscribe to push topics before the inbox data is refreshed.
                        if (SharedPrefs(
                                GetContext.context!!,
                                SharedPrefs.AC_TOKEN
                            ).getAcToken() != null
                        ){
                        val acToken = SharedPrefs(
                            GetContext.context!!,
                            SharedPrefs.AC_TOKEN
                        ).getAcToken()
                        // If there is no access token handle the scenario.
                        Data.accessToken = acToken ?: ""
                        PushMessagingTopics().subscribeToPushTopic(Data.accessToken)
                        Data().updateInboxData()
                        }
                    } catch (e: Exception) {
                    }
                }
                try {
                    // If nothing is stored yet, the read returns "false", so a first-ever login
                    // counts as new. Because IS_LOGGED_IN is written as "true" after this block,
                    // the biometrics prompt and the AppsFlyer event run only when the previous
                    // stored state was "false".
                    if (biometrics.getString(IS_LOGGED_IN, "false")?.isNotBlank() == true){
                        if (biometrics.getString(
                                IS_LOGGED_IN,
                                "false"
                            ).equals("false", ignoreCase = true)
                        ) {
                            if (Preferences.isSynapse(Preferences.customPreference(activity, "isSynapse"))) {
                                Popups(activity).hideLoader()
                                // The biometrics offer appears only when no biometrics choice is
                                // stored, the host activity is neither finishing nor destroyed,
                                // and the app is in the foreground.
                                if (biometrics.getString("BIOMETRICS_ENABLED", null)
                                        .isNullOrEmpty() && GetContext.context != null && (!GetContext.context!!.isFinishing && !GetContext.context!!.isDestroyed)
                                ) {
                                        if (!Utils.isAppIsInBackground(GetContext.context!!)) {
                                            val biometricsEnable = BiometricsEnable.newInstance()
                                            biometricsEnable.show(
                                                GetContext.context!!.supportFragmentManager,
                                                BiometricsEnable.TAG
                                            ); // Show popup dialogue to enable biometrics
                                        }
                                }
                                // The dismissal allows state loss because this code can run after
                                // the activity has saved its state.
                                val loginDialog = activity.supportFragmentManager.findFragmentByTag(LoginDialog.TAG) as? LoginDialog
                                loginDialog?.dismissAllowingStateLoss()
                            }
                                // This call is outside the isSynapse check, so the login event is
                                // logged on every new login.
                                appsFlyerEvent(Data.playerId)
                        }
                    }
                } catch (e: Exception){
                }
                biometrics.edit { putString(IS_LOGGED_IN, "true") }
            } else {
                // A failed login clears the state and posts a zero balance, so no stale amounts
                // stay on screen.
                Data.isLoggedIn.value = false
                Data.verticalNavData.value = Data.verticalNavData.value
                if(postMessage != null) {
                    postMessage?.postMessage(PostMessageTypes.UpdateBalance, BalanceResponse("Balance", com.evlevel.za.models.Data(0.0,0.0,0.0)))
                }
                biometrics.edit { putString(IS_LOGGED_IN, "false") }
                // The error popup appears only when the response carries a non-empty error.
                if (userInfo.data?.error?.isNotEmpty() == true) {
                    Popups(activity).hideLoader()
                    Popups(GetContext.context!!).displayError(GetContext.context!!.getString(R.string.login_error), userInfo.data?.error ?: "")
                }
            }
        }
    }


    /**
     * Tags AppsFlyer with the player id and logs a LOGIN event. The event carries the id and the
     * current UTC time in "yyyy-MM-dd HH:mm:ss" form under the custom key "af_date_a".
     */
    private fun appsFlyerEvent(playerId:String){
        // Sets the customer ID used for tracking events in AppsFlyer
        AppsFlyer.appsFlyerLib?.setCustomerUserId(playerId)

        // Variable to hold the current date and time
        val currentDate: String?

        // Checks the run-time version of Android. Android O is API level 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // For Android 8.0 and above
            // Define a formatter for the date and time
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                .withZone(ZoneOffset.UTC)
            // Get the current date and time formatted as a string
            val now = Instant.now()
            // java.time needs API 26, so older devices use the SimpleDateFormat branch, which
            // gives the same pattern.
            currentDate = formatter.format(now)
        } else {
            // For versions below Android 8.0
            // Define a formatter for date and time
            @SuppressLint("SimpleDateFormat")
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // Without this line SimpleDateFormat would use the device time zone, and its output
            // would differ from the UTC branch.
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            // Format the current date and time
            val currentDateTime = Date()
            currentDate = formatter.format(currentDateTime)
        }

        // Prepare the event value map with customer ID and event date
        val eventValue: MutableMap<String?, Any?> = HashMap()
        eventValue[AFInAppEventParameterName.CUSTOMER_USER_ID] = playerId
        eventValue["af_date_a"] = currentDate // Custom event parameter

        // Send the AppsFlyer login event with the event value map
        AppsFlyer.appsFlyerLib?.logEvent(
            GetContext.context,
            AFInAppEventType.LOGIN,
            eventValue
        )
    }
}
