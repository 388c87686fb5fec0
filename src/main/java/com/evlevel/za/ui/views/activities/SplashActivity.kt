/*
 * Runs the app's start-up screen: it checks connectivity and app version, loads languages,
 * navigation and translations into the shared Data object, then hands over to MainActivity.
 * Control moves through chained async callbacks. checkNetworkConnection leads to checkUpdate,
 * UpdateToLatest calls onNoUpdate, and that runs getLanguages, then getNavigation, then
 * getTranslations, then goToMainActivity. Alongside this chain, requestInfo stores the caller's
 * country in Data.requestInfoCountry, and getWhiteListDomains and getToken fill other Data fields.
 * goToMainActivity reads that country to decide between MainActivity and a restricted-region
 * screen, and a null country lets the user through.
 */
package com.evlevel.za.ui.views.activities

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import co.za.ralnerel.android_ralnerel_update.classes.UpdateToLatest
import com.evlevel.za.R
import com.evlevel.za.classes.AddQueryParams
import com.evlevel.za.classes.AppsFlyer
import com.evlevel.za.classes.Data
import com.evlevel.za.classes.GetContext
import com.evlevel.za.classes.NetworkMonitorUtil
import com.evlevel.za.databinding.ActivitySplashBinding
import com.evlevel.za.enums.Platform
import com.evlevel.za.enums.PushType
import com.evlevel.za.models.DropDownElement
import com.evlevel.za.models.LayoutName
import com.evlevel.za.models.Pillar
import com.evlevel.za.models.RequestInfoResponse
import com.evlevel.za.network.ApiRepo
import com.evlevel.za.network.ApiRoute
import com.evlevel.za.objects.Preferences
import com.evlevel.za.platformswitch.SwitchPlatform
import com.evlevel.za.utils.BiometricLogin
import com.evlevel.za.utils.SharedPrefs
import com.evlevel.za.utils.SharedPrefs.Companion.LANGUAGE_SELECTOR
import com.evlevel.za.utils.Utils
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.aaid.HmsInstanceId
import java.util.Locale

/**
 * Implements the UpdateToLatest listener so that the version check can call back into onNoUpdate,
 * which continues the start-up chain.
 */
class SplashActivity : AppCompatActivity(), UpdateToLatest.AppVersionCheckerListenerInterface {

    private lateinit var dataBind: ActivitySplashBinding
    private lateinit var analytics: FirebaseAnalytics

    companion object{
        /**
         * Lives in the companion, so one value is shared by every instance of this activity.
         */
        var AppsFlyerDynamicLink : Uri? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_splash)
         dataBind.lifecycleOwner = this

        // GetContext must be set before createNotificationChannel and the Huawei token thread run,
        // because both read GetContext.context.
        GetContext.setContext(this)
        analytics = FirebaseAnalytics.getInstance(this)
        Data.activeColor.value = "#00A826"
        // A failure while starting AppsFlyer is swallowed so that start-up still continues.
        try {
            AppsFlyer().init()
        } catch (e : Exception){}

        // postValue delivers the value on the main thread later, so readers do not see false
        // straight away.
        Data.isLoggedIn.postValue(false)

        // This must run before checkNetworkConnection and requestInfo, because checkUpdate and the
        // later requests read regionCode instead of its field default.
        regionCode = resources.getString(R.string.region_code)

        checkNetworkConnection()
        requestInfo()
        getWhiteListDomains()
        // Runs before getToken, so FirebaseMessaging.getInstance has an initialized default app to
        // use.
        FirebaseApp.initializeApp(applicationContext)
        createNotificationChannel()
        getToken()
        BiometricLogin().getGoogleAdIdAsync().onAwait
    }

    private var countMe = 0

    private fun requestInfo() {
        val apiEndPoint = ApiRoute.RequestInfo
        ApiRepo(apiEndPoint.baseUrl).apiCall(
            ApiRepo(apiEndPoint.baseUrl).apiService.requestInfo(apiEndPoint.headers)
        ) { responseResult, responseError, networkError, network ->
            if (responseResult != null) {
                // Later read by goToMainActivity to decide whether the user may enter
                // MainActivity.
                Data.requestInfoCountry.postValue(responseResult)
                if (!this@SplashActivity.isFinishing || !this@SplashActivity.isDestroyed){
                    validateGeoLocation(responseResult)
                }
            } else if (responseError == null && network == null) {
                // Only a pure network failure with no response, no error body and no network
                // object reaches this branch. The fixed flavour literal then decides between the
                // data-free view and the no-network screen.
                if (networkError) {
                    if ("ralnerelZM".equals("ralnerelZA", ignoreCase = true)
                        || "ralnerelZM".equals("ralnerelHuaweiZA", ignoreCase = true)
                        || "ralnerelZM".equals("ralnerelZAPep", ignoreCase = true)
                    ) {
                        goToDataFree()
                    } else {
                        onNoNetwork()
                    }
                }
            } else {
                // When the server answered with an error, the country falls back to
                // R.string.region_code. That fallback always matches in validateGeoLocation, so
                // the user is not blocked by it.
                Data.requestInfoCountry.postValue(
                    RequestInfoResponse(countryCode = getString(R.string.region_code)))

                if (!this@SplashActivity.isFinishing || !this@SplashActivity.isDestroyed){
                    validateGeoLocation(Data.requestInfoCountry.value)
                }
            }
        }
    }


    private fun checkNetworkConnection() {
        val internetCheck = NetworkMonitorUtil(this)
        // With a network, the flavour literal or the isHuawei resource sets the flag passed to
        // checkUpdate. Without one, the flow branches the same way onNoNetwork does.
        if (internetCheck.hasNetwork()) {
            if ("ralnerelZM".equals("ralnerelHuaweiZA", ignoreCase = true)) {
                hasNetworkHasDataFreeHuawei()
            } else if (resources.getBoolean(R.bool.isHuawei)) {
                checkUpdate(true)
            } else {
                checkUpdate(false)
            }

        } else {
            if ("ralnerelZM".equals("ralnerelZA", ignoreCase = true) ||
                "ralnerelZM".equals("ralnerelHuaweiZA", ignoreCase = true)
                || "ralnerelZM".equals("ralnerelZAPep", ignoreCase = true)
            ) {
                goToDataFree()
            } else {
                onNoNetwork()
            }
        }
    }

    /**
     * Called by UpdateToLatest when no newer version is required, and the next step of the
     * start-up chain.
     */
    override fun onNoUpdate() {
        getLanguages()
    }

    private fun hasNetworkHasDataFreeHuawei() {
        checkUpdate(true)
    }

    private fun checkUpdate(isHuawei: Boolean) {
        // The flavour sent to the update check is either the fixed literal result or the region
        // code loaded in onCreate.
        val flavour = if ("ralnerelZM".equals("ralnerelZAPep", ignoreCase = true)) {
            "ZAPEP"
        } else {
            regionCode
        }
        UpdateToLatest().checkLatestVersion(this, flavour, this, analytics, isHuawei)
    }

    private fun goToDataFree() {
        val intent = Intent(applicationContext, DataFreeView::class.java)
        // Sends the data-free URL, with query parameters added, to DataFreeView as the
        // "dataFreeUrl" extra.
        intent.putExtra("dataFreeUrl", AddQueryParams().addQueryParams("https://datafree.example/sport", true))
        startActivity(intent)
        overridePendingTransition(R.anim.fade_out, R.anim.fade_in)
    }

    private fun getLanguages() {
        val apiEndPoint = ApiRoute.AvailableLanguages(regionCode)
        ApiRepo(apiEndPoint.baseUrl).apiCall(
            ApiRepo(apiEndPoint.baseUrl).apiService.availableLanguages(apiEndPoint.headers, regionCode)
        ) { responseResult, responseError, networkError, network ->
            if (responseResult != null) {
                // Entries are appended without clearing Data.languageData, so running this path
                // twice would add them again.
                for (info in responseResult) {
                    Data.languageData.add(
                        DropDownElement(info.languageCode, info.translation, info.cultureCode)
                    )
                }
                // Both success and failure continue to getNavigation, so a language failure never
                // stops start-up.
                getNavigation()
            } else {
                // Only the fallback entry is added here; the start goes on to the navigation.
                Data.languageData.add(DropDownElement("en", "English", "en-US"))
                getNavigation()
            }
        }

    }

    private fun getNavigation() {
        // A saved language is mapped from dropDownValue to dropDownKey. If no entry matches,
        // the current language is kept.
        val currentLang = if (SharedPrefs(this, LANGUAGE_SELECTOR).languageSelectedType.isNullOrEmpty()) {
            Data.currentLang
        } else {
            val selectedLang: String = SharedPrefs(this, LANGUAGE_SELECTOR).languageSelectedType.toString()
            val selectedLanguage = Data.languageData.find {
                it.dropDownValue == selectedLang
            }
            selectedLanguage?.dropDownKey ?: Data.currentLang
        }
        val apiEndPoint = ApiRoute.Content(Data.userAgentPlatform)

        // The stored synapse preference is sent with the upper-cased region code, so the server
        // can return the navigation for that platform.
        val synapse = Preferences.isSynapse(Preferences.customPreference(this,"isSynapse"))
        ApiRepo(apiEndPoint.baseUrl).apiCall(
            ApiRepo(apiEndPoint.baseUrl).apiService.getNavigation(
                apiEndPoint.headers,
                regionCode.uppercase(Locale.getDefault()),
                synapse
            )
        ) { responseResult, responseError, networkError, network ->
            if (responseResult != null && responseResult.pillars.isNotEmpty()) {
                val flag = responseResult.pillarDescription?.hasFlag
                if (flag == true) {
                    // For example, regionCode "ZA" gives the flag resource name "za_flag".
                    Data.countryFlag = regionCode.lowercase(Locale.getDefault()) + "_flag"
                }

                for (info in responseResult.pillars) {
                    // Titles are trimmed and matched under both the vuvuzela and synapse prefixes.
                    // Titles that do not match are ignored, and if two pillars share a title, the
                    // later one overwrites the URL.
                    when (info.menuTitleResourceString?.trim()) {
                        "vuvuzela.Messages", "synapse.Messages" -> Data.inboxUrl =
                            info.url.toString()

                        "vuvuzela.ManagePassword", "synapse.ManagePassword" -> Data.managePassword =
                            info.url.toString()

                        "vuvuzela.DocumentUpload", "synapse.DocumentUpload" -> Data.documentUpload = info.url.toString()
                        "vuvuzela.Promotions", "synapse.Promotions", "vuvuzela.Promos", "synapse.Promos" -> Data.promosUrl = info.url.toString()
                        "vuvuzela.DepositFunds", "synapse.DepositFunds" -> Data.depositUrl = info.url.toString()
                        "synapse.PrivacyPolicy", "vuvuzela.PrivacyPolicy" -> Data.privacy = info.url.toString()
                        "vuvuzela.MyBets", "synapse.MyBets" -> Data.myBetsUrl = info.url.toString()
                    }
                }

                // Uses the same saved-language lookup as currentLang, but takes dropDownCulture.
                // If nothing matches, the existing cultureCode is kept.
                Data.cultureCode = if (SharedPrefs(this, LANGUAGE_SELECTOR).languageSelectedType.isNullOrEmpty()) {
                    Data.cultureCode
                } else {
                    val selectedLang: String = SharedPrefs(this, LANGUAGE_SELECTOR).languageSelectedType.toString()
                    val selectedLanguage = Data.languageData.find {
                        it.dropDownValue == selectedLang
                    }
                    selectedLanguage?.dropDownCulture ?: Data.cultureCode
                }

                Data.languageId = currentLang
                // allNavData must be set here, because getTranslations dereferences it with !!
                // when it renames pillars.
                Data.allNavData = responseResult

                if (responseResult.features?.requireMobileAppSynapse == true){
                  SwitchPlatform().switch(Platform.Synapse)
                }

                // For example, a language key of "EN" requests the translations for "en".
                getTranslations(currentLang.lowercase(Locale.getDefault()))
            } else {
                handleApiError()
            }
        }

    }
    /**
     * Fetches translations for the given culture and renames the navigation pillars in place. It
     * then splits them into side and top menus and moves on to MainActivity, even if the
     * translation request failed.
     */
    private fun getTranslations(culture:String) {
        val apiEndPoint = ApiRoute.Translate(culture)
        ApiRepo(apiEndPoint.baseUrl).apiCall(
            ApiRepo(apiEndPoint.baseUrl).apiService.getTranslations(apiEndPoint.headers, apiEndPoint.queryString)
        ) { responseResult, responseError, networkError, network ->
            if (responseResult != null) {
                for (info in responseResult.resourceStringInfo) {
                    for (i in 0 until Data.allNavData!!.pillars.size) {
                        // The vuvuzela prefix is mapped to synapse before comparing. For example,
                        // "vuvuzela.MyBets" becomes "synapse.MyBets" and, ignoring case, matches
                        // the key "SYNAPSE.MYBETS". An empty text keeps the old codeName.
                        if (Data.allNavData!!.pillars[i].menuTitleResourceString.toString().replace("vuvuzela.", "synapse.").equals(info.key, ignoreCase = true)) {
                            if (!info.text.isNullOrEmpty()) {
                                Data.allNavData!!.pillars[i].codeName = info.text
                            }
                        }
                    }
                }
            }
            // Pillars with layout Left go to the vertical menu and those with layout Top go to the
            // top menu. Pillars with any other layout go to neither.
            Data.verticalNavData.value =
                Data.allNavData?.pillars?.filter { it.layoutName == LayoutName.Left } as ArrayList<Pillar>

            Data.topNavData.value =
                Data.allNavData?.pillars?.filter { it.layoutName == LayoutName.Top } as ArrayList<Pillar>

            if (responseResult != null) {
                // In synapse mode, only the first top pillar whose description is "Live" gets the
                // highlight colour.
                if (Preferences.isSynapse(Preferences.customPreference(this,"isSynapse"))){
                    Data.topNavData.value!!.firstOrNull{
                        it.description.toString() == "Live"
                    }?.colour = "#00A826"
                }
            }
            goToMainActivity()
        }
    }

    private fun goToMainActivity() {
        // If requestInfo has not yet stored a country, the user goes straight to MainActivity with
        // no region check.
        if (Data.requestInfoCountry.value != null) {
            if (validateGeoLocation(Data.requestInfoCountry.value)) {
                mainIntent()
            } else {
                // A failed region check turns the network-failure panel into a restricted-region
                // notice. The submit button is hidden and Exit closes the whole task.
                dataBind.splashNetwork.networkContainerFail.visibility = View.VISIBLE
                dataBind.splashNetwork.networkFailTitle.text = getString(R.string.sorry)
                dataBind.splashNetwork.networkFailDescription.text = getString(R.string.restricted_title)
                dataBind.splashNetwork.networkFailSubDescription.text = getString(R.string.restricted_ip)
                dataBind.splashNetwork.networkFailInputTitle.text = getString(R.string.restricted_support)
                dataBind.splashNetwork.networkFailSubmit.visibility = View.GONE
                dataBind.splashNetwork.networkFailExit.setOnClickListener { finishAffinity() }
                dataBind.splashNetwork.networkFailExit.setTextColor(Color.parseColor("#ffffff"))
                // The Exit background is expected to be a StateListDrawable, and its colour is
                // changed through Utils.
                val drawable = dataBind.splashNetwork.networkFailExit.background as StateListDrawable
                Utils.changeSolidOrStroke(drawable, "#439539", false)
            }
        } else {
            mainIntent()
        }
    }

    /**
     * Copies the launching intent's extras and data into the MainActivity intent, so deep-link
     * data passes through. finish removes the splash screen from the back stack. Every call in
     * this class uses the default bypassRestriction of false.
     */
    private fun mainIntent(bypassRestriction: Boolean = false) {
        val intent = Intent(applicationContext, MainActivity::class.java)
        intent.putExtra("bypassRestriction", bypassRestriction)
        intent.putExtras(getIntent())
        intent.data = getIntent().data
        startActivity(intent)
        finish()
    }

    /**
     * Reached when navigation fails. Apart from the data-free flavours, it shows the maintenance
     * view after passing a URL to MainViewModel.maintenanceKey.
     */
    private fun handleApiError() {
        if ("ralnerelZM".equals("ralnerelZA", ignoreCase = true) ||
            "ralnerelZM".equals("ralnerelHuaweiZA", ignoreCase = true)
                || "ralnerelZM".equals("ralnerelZAPep", ignoreCase = true)

        ) {
            goToDataFree()
        } else {
            val maintenance = MainViewModel()
            maintenance.maintenanceKey("https://uat.example/")
            dataBind.splashMaintenance.mainMaintenanceView.visibility = View.VISIBLE
        }
    }

    private fun onNoNetwork() {
        if ("ralnerelZM".equals("ralnerelZA", ignoreCase = true) ||
            "ralnerelZM".equals("ralnerelHuaweiZA", ignoreCase = true)
                || "ralnerelZM".equals("ralnerelZAPep", ignoreCase = true)
        ) {
            goToDataFree()
        } else {
            dataBind.splashNetwork.networkContainerFail.visibility = View.VISIBLE
            // Retry restarts this activity with its original intent only when a network is now
            // present. Otherwise the tap does nothing, and the zero transitions stop the restart
            // from animating.
            dataBind.splashNetwork.networkFailSubmit.setOnClickListener {
                dataBind.splashNetwork.networkFailSubmit.visibility = View.VISIBLE
                val internetCheck = NetworkMonitorUtil(this)
                if (internetCheck.hasNetwork()) {
                    finish()
                    overridePendingTransition(0, 0)
                    startActivity(intent)
                    overridePendingTransition(0, 0)
                }
            }
            dataBind.splashNetwork.networkFailExit.setOnClickListener {
                finishAffinity()
            }
        }
    }

    /**
     * The default "ZA" is replaced in onCreate by R.string.region_code.
     */
    private var regionCode = "ZA"

    /**
     * Returns true when the country code equals R.string.region_code ignoring case, so for example
     * "za" against "ZA" passes. A null response returns false.
     */
    private fun validateGeoLocation(requestInfoResponse: RequestInfoResponse?): Boolean {
        // Flavours whose name contains "ralnerelHuawei" skip the country check and always pass.
        return if ("ralnerelZM".contains("ralnerelHuawei", ignoreCase = true)) {
            true
        } else {
            if (requestInfoResponse != null) {
                requestInfoResponse.countryCode.equals(
                    getString(R.string.region_code),
                    ignoreCase = true
                )
            } else {
                false
            }
        }
    }

    private fun getToken() {
        // Only Firebase and HMS push types fetch a token, and any other type leaves Data.pushToken
        // unset here.
        when (Data.pushServiceTypeEnabled) {
            PushType.FIREBASE_MESSAGING_SERVICE -> getFirebaseToken()
            PushType.HMS_MESSAGING_SERVICE -> getHuaweiTokenAsync()
            else -> {}
        }
    }


    private fun getFirebaseToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            when {
                task.isSuccessful -> {
                    // A failed task leaves pushToken unchanged.
                    Data.pushToken = task.result
                }
                else -> {}
            }
        }
    }

    private fun getHuaweiTokenAsync() {
        // HmsInstanceId.getToken blocks, so it runs on a worker thread. On failure, the stack
        // trace is printed and pushToken keeps its previous value.
        object : Thread() {
            override fun run() {
                try {
                    // GetContext.context was set in onCreate before this thread starts.
                    val appId = GetContext.context!!.getString(R.string.app_id)
                    val htoken: String = HmsInstanceId.getInstance(this@SplashActivity).getToken(
                        appId,
                        "HCM"
                    )
                    Data.pushToken = htoken

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }.start()
    }

    private fun getWhiteListDomains() {
        val apiEndPoint = ApiRoute.WhitelistDomains
        ApiRepo(apiEndPoint.baseUrl).apiCall(
            ApiRepo(apiEndPoint.baseUrl).apiService.getWhitelistDomains(apiEndPoint.headers)
        ) { responseResult, responseError, networkError, network ->
            if (responseResult != null) {
                // If the request fails, Data.whitelistedDomains keeps whatever value it had
                // before.
                Data.whitelistedDomains = responseResult.whitelist as ArrayList<String>
            }
        }
    }

    private fun createNotificationChannel() {
        // Notification channels only exist from API 26. The same string is used for the channel
        // id, name and description, and creating a channel that already exists with that id does
        // not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("ralnerel.zambia", "ralnerel.zambia", NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = "ralnerel.zambia"
            }
            val notificationManager = GetContext.context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}
