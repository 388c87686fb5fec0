/*
 * Robolectric tests of HandleActiveLinks.handleNavigation for the top bar, the left drawer and the
 * bottom bar. Each test starts the app through AppHost, sends an event with a URL or a menu id,
 * and pumps the looper briefly. It then checks the web view's last loaded URL or evaluated script,
 * the highlighted top pillar, the active colour, and any activity or dialog that was started. The
 * Synapse test sets that preference first, after which links and the register button reach the
 * page as scripts.
 */
package com.evlevel.za.classes

import android.view.View
import android.webkit.WebView
import com.evlevel.za.AppHost
import com.evlevel.za.R
import com.evlevel.za.classes.HandleActiveLinks.NavigationEvent
import com.evlevel.za.objects.Preferences
import com.evlevel.za.ui.adapters.TopNavAdapter
import com.evlevel.za.ui.views.activities.DataFreeView
import com.evlevel.za.ui.views.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HandleActiveLinksTest {
    private val site = "https://uat.sportsbook.example"
    private lateinit var main: MainActivity
    private fun web() = shadowOf(main.findViewById<WebView>(R.id.mainView)!!)
    private fun go(event: NavigationEvent, url: String? = null, menu: Int? = null) {
        HandleActiveLinks().handleNavigation(event, url, menu)
        // 300 ms of pumping with a condition that never holds lets the posted work finish before
        // the asserts run.
        AppHost.loopUntil(300) { false }
    }

    @Test
    fun linksRouteByTheirFormAndHighlightFallsBackToTheFirstPillar() {
        main = AppHost.start().get()
        // A site path is matched to a pillar: /casino highlights position 3 and takes that
        // pillar's colour.
        go(NavigationEvent.TOP, "/casino")
        assertEquals(3, TopNavAdapter.oldActivePosition)
        assertEquals("#7B2CBF", Data.activeColor.value)
        // A call expression is run as script in the page. It matches no pillar, so the highlight
        // falls back to position 0 and that pillar's colour.
        go(NavigationEvent.LEFT, "homePage.openBetHistory()")
        assertEquals("homePage.openBetHistory()", web().lastEvaluatedJavascript)
        assertEquals(0, TopNavAdapter.oldActivePosition)
        assertEquals("#439539", Data.activeColor.value)
        // A foreign address is not loaded, so the last loaded URL stays the casino page.
        go(NavigationEvent.TOP, "https://elsewhere.example/x")
        assertEquals("$site/casino?appType=android", web().lastLoadedUrl)

        // A link to the data-free site starts DataFreeView with the data-free URL as its extra and
        // finishes MainActivity.
        go(NavigationEvent.LEFT, "https://zero.sportsbook.example/live")
        val next = shadowOf(main).nextStartedActivity
        assertEquals(DataFreeView::class.java.name, next.component!!.className)
        assertEquals("https://zero.sportsbook.example/sport?appType=android", next.getStringExtra("dataFreeUrl"))
        assertTrue(main.isFinishing)
    }

    @Test
    fun bottomTabsFollowTheLoginState() {
        main = AppHost.start().get()
        // While logged out, the more tab opens the login dialog and promosOrTopEvents loads
        // promotions; once logged in, the same tab loads the bets page.
        go(NavigationEvent.BOTTOM, menu = R.id.moreMenu)
        assertNotNull(main.supportFragmentManager.findFragmentByTag("LoginDialog"))
        go(NavigationEvent.BOTTOM, menu = R.id.promosOrTopEvents)
        assertEquals("$site/promotions?appType=android", web().lastLoadedUrl)
        Data.isLoggedIn.value = true
        go(NavigationEvent.BOTTOM, menu = R.id.promosOrTopEvents)
        assertEquals("$site/Account/MyBets?appType=android", web().lastLoadedUrl)
    }

    @Test
    fun synapseTakesLinksAndButtonsAsScripts() {
        main = AppHost.start().get()
        Preferences.setSynapse(Preferences.customPreference(main, "isSynapse"), true)
        go(NavigationEvent.TOP, "/sports")
        assertEquals("window.navigate(\"/sports\");", web().lastEvaluatedJavascript)
        go(NavigationEvent.LEFT, "openLiveChat()")
        assertEquals("openLiveChat()", web().lastEvaluatedJavascript)
        main.findViewById<View>(R.id.toolbarRegister)!!.performClick()
        assertEquals("window.launchReg();", web().lastEvaluatedJavascript)
    }
}
