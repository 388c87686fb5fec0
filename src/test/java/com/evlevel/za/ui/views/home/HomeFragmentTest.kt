package com.evlevel.za.ui.views.home

import android.webkit.WebView
import com.evlevel.za.AppHost
import com.evlevel.za.R
import com.evlevel.za.objects.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @Test
    fun backWithoutHistoryOffersExitAndOddsFollowTheSiteType() {
        val main = AppHost.start().get()
        val web = shadowOf(main.findViewById<WebView>(R.id.mainView)!!)
        main.sportsBookListener(UrlType.GoBack, null)
        AppHost.loopUntil(300) { false }
        assertNotNull(main.supportFragmentManager.findFragmentByTag("ErrorDialog"))
        assertEquals(0, web.goBackInvocations)

        main.sportsBookListener(UrlType.LoadUrl, "https://uat.sportsbook.example/live?oddsFormat=decimal&x=1")
        main.sportsBookListener(UrlType.ChangeOdds, "fractional")
        assertEquals("https://uat.sportsbook.example/live?x=1&oddsFormat=fractional&appType=android", web.lastLoadedUrl)
        Preferences.setSynapse(Preferences.customPreference(main, "isSynapse"), true)
        main.sportsBookListener(UrlType.ChangeOdds, "American")
        assertEquals("window.changeOdds(\"american\");", web.lastEvaluatedJavascript)
    }
}
