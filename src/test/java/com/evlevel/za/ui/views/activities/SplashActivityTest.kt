/*
 * Drives the splash screen through AppHost against stub server toggles and checks where it ends
 * up: the main screen built from the navigation response, the network failure screen with retry
 * and exit, the restricted screen, or the maintenance view. The toggles in Content and RequestInfo
 * and the fields of Data are shared static state, so each test sets only what it needs and the
 * @After method puts it back.
 */
package com.evlevel.za.ui.views.activities

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.evlevel.za.AppHost
import com.evlevel.za.R
import com.evlevel.za.classes.Data
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.Content
import stubserver.Maintenance
import stubserver.RequestInfo

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * Runs after every test so a failing stub, a set country or a value in Data.requestInfoCountry
     * cannot reach the next test; the live data is replaced with a new one rather than cleared.
     */
    @After
    fun reset() {
        RequestInfo.setCountry(null)
        Content.setNavigationFailing(false)
        Content.setLanguagesFailing(false)
        Data.requestInfoCountry = MutableLiveData()
    }

    @Test
    fun startOpensTheMainScreenBuiltFromTheNavigation() {
        val main = AppHost.start().get()
        val top = main.dataBind.activityMainBar.topNavigation
        // The adapter reports 6 items, while only the 4 laid-out children are read below, in
        // order.
        assertEquals(6, top.adapter!!.itemCount)
        assertEquals(listOf("Sport", "Live", "Jackpots", "Casino"),
            (0 until top.childCount).map { top.getChildAt(it).findViewById<TextView>(R.id.topNavMenuItems)!!.text.toString() })
        assertTrue(shadowOf(main.findViewById<WebView>(R.id.mainView)!!).lastLoadedUrl.startsWith("https://uat.sportsbook.example/"))
    }

    @Test
    fun failingLanguagesStillOpenTheMainScreen() {
        Content.setLanguagesFailing(true)
        AppHost.start()
        // start() still has to finish, and the language list is expected to end with an "en"
        // entry.
        assertEquals("en", Data.languageData.last().dropDownKey)
    }

    /** The splash that stays up, once the looper has run its requests out. */
    private fun splashStays(): SplashActivity {
        val splash = AppHost.launch().get()
        // null means MainActivity was never started within 10 000 ms, so the splash is the screen
        // that stayed.
        assertNull(AppHost.follow(splash, MainActivity::class.java, 10_000))
        return splash
    }

    @Test
    fun noNetworkShowsTheNetworkFailScreenWithRetryAndExit() {
        AppHost.prepare(connected = false)
        val splash = splashStays()
        val fail = splash.findViewById<View>(R.id.splash_network)!!
        assertEquals(View.VISIBLE, fail.visibility)
        // A retry while still offline must leave the splash open.
        fail.findViewById<View>(R.id.networkFailSubmit)!!.performClick()
        assertFalse(splash.isFinishing)
        // Once back online, the retry restarts SplashActivity itself rather than going on to the
        // main screen.
        AppHost.prepare()
        fail.findViewById<View>(R.id.networkFailSubmit)!!.performClick()
        assertEquals(SplashActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        fail.findViewById<View>(R.id.networkFailExit)!!.performClick()
        assertTrue(splash.isFinishing)
    }

    @Test
    fun anotherCountryShowsTheRestrictedScreen() {
        AppHost.prepare()
        RequestInfo.setCountry("ZA")
        val fail = splashStays().findViewById<View>(R.id.splash_network)!!
        assertEquals(View.VISIBLE, fail.visibility)
        assertEquals(View.GONE, fail.findViewById<View>(R.id.networkFailSubmit)!!.visibility)
        assertEquals(fail.context.getString(R.string.restricted_title), fail.findViewById<TextView>(R.id.networkFailDescription)!!.text)
    }

    @Test
    fun failingNavigationShowsTheMaintenanceView() {
        AppHost.prepare()
        Content.setNavigationFailing(true)
        assertEquals(View.VISIBLE, splashStays().findViewById<View>(R.id.mainMaintenanceView)!!.visibility)
        assertNotNull(Maintenance.key("https://uat.example/"))
    }
}
