/*
 * Drives MainActivity through state changes: messages posted to the page's Android JavaScript
 * interface, Intent extras and Data LiveData. It also counts the requests the stub server
 * received. Data and MainActivity.pushUrl are static state shared across tests, so clean() resets
 * the platform, the push URL, the country LiveData and the server's request log before each test.
 * The switch to Synapse is detected in three ways: the isSynapse preference, a navigation request
 * ending in /iOS with synapse=true, and the promosOrTopEvents bottom item titled Top Events.
 */
package com.evlevel.za.ui.views.activities

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.evlevel.za.AppHost
import com.evlevel.za.R
import com.evlevel.za.classes.Data
import com.evlevel.za.classes.JsInterface
import com.evlevel.za.dialogs.PushNotificationDialog
import com.evlevel.za.enums.Platform
import com.evlevel.za.models.RequestInfoResponse
import com.evlevel.za.objects.Preferences
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The main screen: site-type switch, maintenance, restricted screen, launch extras. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStateTest {
    @Before
    fun clean() {
        Data.currentPlatform = Platform.Vuvuzela
        MainActivity.pushUrl = null
        // A fresh LiveData drops any country an earlier test posted, which new observers would
        // otherwise receive at once.
        Data.requestInfoCountry = MutableLiveData()
        StubServer.clearRequests()
    }

    private fun web(main: MainActivity) = shadowOf(main.findViewById<WebView>(R.id.mainView)!!)
    private fun page(main: MainActivity, json: String) = (web(main).getJavascriptInterface("Android") as JsInterface).postData(json)
    private fun synapseNavigations() = StubServer.requests().count { it.path.endsWith("/iOS") && it.query["synapse"] == "true" }
    private fun isSynapse(main: MainActivity) = Preferences.isSynapse(Preferences.customPreference(main, "isSynapse"))
    private fun bottomTitle(main: MainActivity) =
        main.dataBind.activityMainBar.contentLayout.vuvuBottomNav.menu.findItem(R.id.promosOrTopEvents).title.toString()

    @Test
    fun readyMessageSwitchesToSynapseOnce() {
        val main = AppHost.start().get()
        assertFalse(isSynapse(main))
        page(main, """{"message":"Ready"}""")
        AppHost.loopUntil { bottomTitle(main) == "Top Events" }
        // A second Ready after the switch must not navigate again, so the Synapse request count
        // stays at 1.
        page(main, """{"message":"Ready"}""")
        AppHost.loopUntil(1_000) { false }
        assertTrue(isSynapse(main))
        assertEquals(1, synapseNavigations())
        assertEquals("Top Events", bottomTitle(main))
    }

    @Test
    fun featuresFlagSwitchesTheStartToSynapse() {
        // The stub server reads its JSON from the directory named by stubserver.data. A temporary
        // copy with requireMobileAppSynapse set to true makes the app start as Synapse. The
        // finally block restores the property for later tests.
        val data = System.getProperty("stubserver.data")
        val dir = Files.createTempDirectory("data").toFile()
        File(data).copyRecursively(dir, true)
        File(dir, "navigation.json").apply { writeText(readText().replace("\"requireMobileAppSynapse\": false", "\"requireMobileAppSynapse\": true")) }
        System.setProperty("stubserver.data", dir.path)
        try {
            val main = AppHost.start().get()
            assertTrue(isSynapse(main))
            assertEquals(1, synapseNavigations())
            assertEquals("Top Events", bottomTitle(main))
        } finally {
            System.setProperty("stubserver.data", data)
        }
    }

    @Test
    fun maintenanceMessageShowsTheViewFetchesTheKeyOnceAndReloadsEvery30Seconds() {
        val main = AppHost.start().get()
        val view = main.dataBind.mainMaintenanceContainer.mainMaintenanceView
        // The bare maintenance flag shows the maintenance view at once.
        page(main, """{"maintenance":true}""")
        assertEquals(View.VISIBLE, view.visibility)
        // The key request completes asynchronously, so the test waits until MainViewModel holds
        // the key.
        AppHost.loopUntil { MainViewModel.maintenanceKey != null }
        page(main, """{"message":"maintenance","data":{"maintenance":true}}""")
        val reloads = web(main).reloadInvocations
        // 35 seconds of looper time covers one 30-second reload period, and exactly one more
        // reload is expected.
        assertTrue(AppHost.loopUntil(35_000) { web(main).reloadInvocations == reloads + 1 })
        // Two maintenance messages still led to only one key request.
        assertEquals(1, StubServer.requests().count { it.path.endsWith("/Auth/Key") })
        page(main, """{"maintenance":false}""")
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun anotherCountryShowsTheRestrictedScreenUntilTheLogoIsTappedOrBypassed() {
        AppHost.start()
        // Each call builds a new MainActivity, and its bypassRestriction extra decides whether the
        // country check applies.
        fun open(bypass: Boolean) = Robolectric.buildActivity(MainActivity::class.java,
            Intent().putExtra("bypassRestriction", bypass)).setup().get().dataBind.mainNetwork
        Data.requestInfoCountry.value = RequestInfoResponse(countryCode = "ZA")
        // With bypass set, the ZA country leaves the restricted container hidden.
        assertEquals(View.GONE, open(true).networkContainerFail.visibility)
        // A new, empty LiveData lets the next activity receive the country only after it has
        // started observing.
        Data.requestInfoCountry = MutableLiveData()
        val restricted = open(false)
        Data.requestInfoCountry.value = RequestInfoResponse(countryCode = "ZA")
        assertEquals(View.VISIBLE, restricted.networkContainerFail.visibility)
        // Ten logo taps keep the restricted screen, and the eleventh hides it.
        repeat(10) { restricted.networkFailLogo.performClick() }
        assertEquals(View.VISIBLE, restricted.networkContainerFail.visibility)
        restricted.networkFailLogo.performClick()
        assertEquals(View.GONE, restricted.networkContainerFail.visibility)
    }

    @Test
    fun pushUrlOpensInThePageAtLaunchAndOnNewIntent() {
        val url = "https://uat.sportsbook.example/live-betting"
        val controller = AppHost.start { putExtra("fromPushNotification", true).putExtra("pushUrl", url) }
        // The push URL is loaded with query parameters appended, hence the check for a prefix
        // ending in ?.
        assertTrue(web(controller.get()).lastLoadedUrl.startsWith("$url?"))
        // newIntent on the running activity must load the new push URL as well.
        controller.newIntent(Intent().putExtra("fromPushNotification", true).putExtra("pushUrl", "$url/football"))
        assertTrue(web(controller.get()).lastLoadedUrl.startsWith("$url/football?"))
    }

    @Test
    fun segmentedPushExtrasShowTheInAppPushDialog() {
        // Extras like those of a segmented push, given at launch, add the PushNotificationDialog
        // with this title, body and one action button.
        val main = AppHost.start {
            putExtra("messageLanguage", "en").putExtra("title", "Weekend boost").putExtra("body", "Odds boosted")
                .putExtra("actions", """[{"action":"NavigateTo","actionValue":"/sport","actionText":"Bet now"}]""")
        }.get()
        val dialog = (main.supportFragmentManager.findFragmentByTag("PushNotificationDialog") as PushNotificationDialog).requireView()
        assertEquals("Weekend boost", dialog.findViewById<TextView>(R.id.notification_title)!!.text)
        assertEquals("Odds boosted", dialog.findViewById<TextView>(R.id.notification_body)!!.text)
        assertEquals("Bet now", (dialog.findViewById<android.view.ViewGroup>(R.id.dynamicButtons)!!.getChildAt(0) as TextView).text)
    }
}
