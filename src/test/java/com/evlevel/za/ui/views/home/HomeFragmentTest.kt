/*
 * Checks how sportsBookListener handles back, URL loads and odds changes on the main WebView, and
 * that NetworkMonitorUtil, on Android versions before 9, registers a connectivity broadcast
 * receiver and removes it again on unregister.
 */
package com.evlevel.za.ui.views.home

import android.net.ConnectivityManager
import android.os.Build
import android.webkit.WebView
import com.evlevel.za.AppHost
import com.evlevel.za.R
import com.evlevel.za.classes.NetworkMonitorUtil
import com.evlevel.za.objects.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @Test
    fun backWithoutHistoryOffersExitAndOddsFollowTheSiteType() {
        val main = AppHost.start().get()
        val web = shadowOf(main.findViewById<WebView>(R.id.mainView)!!)
        main.sportsBookListener(UrlType.GoBack, null)
        // The condition never holds, so queued work runs for the full 300 ms before the exit
        // dialog is looked up.
        AppHost.loopUntil(300) { false }
        assertNotNull(main.supportFragmentManager.findFragmentByTag("ErrorDialog"))
        assertEquals(0, web.goBackInvocations)

        main.sportsBookListener(UrlType.LoadUrl, "https://uat.sportsbook.example/live?oddsFormat=decimal&x=1")
        main.sportsBookListener(UrlType.ChangeOdds, "fractional")
        // The old oddsFormat is taken out of its place and the new one is appended with
        // appType=android, so "oddsFormat=decimal&x=1" becomes
        // "x=1&oddsFormat=fractional&appType=android".
        assertEquals("https://uat.sportsbook.example/live?x=1&oddsFormat=fractional&appType=android", web.lastLoadedUrl)
        Preferences.setSynapse(Preferences.customPreference(main, "isSynapse"), true)
        main.sportsBookListener(UrlType.ChangeOdds, "American")
        // With isSynapse set, the change goes to the page through JavaScript instead, lowered from
        // "American" to "american".
        assertEquals("window.changeOdds(\"american\");", web.lastEvaluatedJavascript)
    }

    @Test
    fun theNetworkWatchBelowAndroid9EndsWhenThePageGoes() {
        val app = RuntimeEnvironment.getApplication()
        fun watching() = shadowOf(app).registeredReceivers.any { it.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION) }
        val sdk = Build.VERSION.SDK_INT
        // API 27 forces the broadcast path used before Android 9; the finally block restores the
        // real value so later tests run on it.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 27)
        try {
            val watch = NetworkMonitorUtil(app).apply { result = { _, _ -> }; register() }
            assertTrue(watching())
            watch.unregister()
            assertFalse(watching() || NetworkMonitorUtil.isRegistered)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}
