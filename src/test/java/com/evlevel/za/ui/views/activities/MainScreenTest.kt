/*
 * Walks through MainActivity's main screen as AppHost starts it against the stub server. It covers
 * the WebView and the commands sent through sportsBookListener, the top navigation, the drawer
 * groups, cookie reading, the bottom bar with its More panel, the odds and language pickers, and
 * the balance views. idle runs an action and then lets the main looper run for 300 ms so LiveData
 * and posted work settle. page posts JSON to the page's Android interface, and logIn sets the
 * login flag and reposts verticalNavData so menus built from it are rebuilt. Each test calls
 * start() itself to get the shadow of the created WebView.
 */
package com.evlevel.za.ui.views.activities

import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevel.za.AppHost
import com.evlevel.za.R
import com.evlevel.za.classes.Data
import com.evlevel.za.classes.JsInterface
import com.evlevel.za.objects.Preferences
import com.evlevel.za.ui.views.home.UrlType
import com.evlevel.za.utils.SharedPrefs
import com.evlevel.za.utils.Utils
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/** The main screen, from the start against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private lateinit var main: MainActivity
    private lateinit var web: ShadowWebView
    /**
     * URLs the screen loads are compared against this base, usually with appType=android appended.
     */
    private val site = "https://uat.sportsbook.example"

    private fun start() {
        main = AppHost.start().get()
        web = shadowOf(main.findViewById<WebView>(R.id.mainView))
    }
    private fun <T : View> v(id: Int): T = main.findViewById<T>(id)!!
    private fun tap(id: Int) = idle { v<View>(id).performClick() }
    private fun idle(act: () -> Unit = {}) { act(); AppHost.loopUntil(300) { false } }
    private fun page(json: String) = idle { (web.getJavascriptInterface("Android") as JsInterface).postData(json) }
    /**
     * Reassigning the same value makes verticalNavData's observers run again for the logged-in
     * state.
     */
    private fun logIn() = idle { Data.isLoggedIn.value = true; Data.verticalNavData.value = Data.verticalNavData.value }
    private fun View.f(id: Int): View = findViewById<View>(id)!!
    private fun text(row: View?, id: Int) = row!!.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun webPageTakesEveryUrlTypeAndFiresTheSiteScripts() {
        start()
        // The first load is the site root with appType=android.
        assertEquals("$site/?appType=android", web.lastLoadedUrl)
        val loader = v<View>(R.id.mainLoader)
        // The loader is shown on page start and hidden on page finish.
        web.webViewClient.onPageStarted(v(R.id.mainView), site, null)
        assertEquals(View.VISIBLE, loader.visibility)
        web.webViewClient.onPageFinished(v(R.id.mainView), site)
        assertEquals(View.GONE, loader.visibility)

        main.sportsBookListener(UrlType.LoadUrl, "$site/live")
        assertEquals("$site/live", web.lastLoadedUrl)
        main.sportsBookListener(UrlType.AddScript, "go();")
        assertEquals("go();", web.lastEvaluatedJavascript)
        // canGoBack is set so that the GoBack command has history to go back through.
        web.setCanGoBack(true)
        main.sportsBookListener(UrlType.GoBack, null)
        assertEquals(1, web.goBackInvocations)
        main.sportsBookListener(UrlType.Reload, null)
        assertEquals(1, web.reloadInvocations)
        // GoHome takes a path, joins it to the site and adds appType=android, whereas LoadUrl
        // loads its address unchanged.
        main.sportsBookListener(UrlType.GoHome, "/jackpots")
        assertEquals("$site/jackpots?appType=android", web.lastLoadedUrl)

        // The toolbar, drawer and search buttons each run a site JavaScript function instead of
        // navigating.
        tap(R.id.toolbarBetslip)
        assertEquals("homePage.mobileBetSlipButtonClick();", web.lastEvaluatedJavascript)
        tap(R.id.drawerRegister)
        assertEquals("homePage.toggleLoginSignup('login');", web.lastEvaluatedJavascript)
        tap(R.id.topSearch)
        assertEquals("widgetContainer.toggleMobileModal();", web.lastEvaluatedJavascript)
    }

    @Test
    fun topNavigationNavigatesHighlightsExpandsAndShowsBadges() {
        start()
        val top = v<RecyclerView>(R.id.topNavigation)
        fun row(i: Int) = top.findViewHolderForAdapterPosition(i)!!.itemView.f(R.id.topNavContainer)
        assertEquals(listOf("Sport", "Live"), (0..1).map { text(row(it), R.id.topNavMenuItems) })
        // Tapping Live loads its URL, selects only that row and sets Data.activeColor.
        idle { row(1).performClick() }
        assertEquals("$site/live-betting?appType=android", web.lastLoadedUrl)
        assertTrue(row(1).isSelected)
        assertFalse(row(0).isSelected)
        assertEquals("#E30613", Data.activeColor.value)

        // The more button toggles the grid between 4 columns and 1.
        tap(R.id.topNavMoreItems)
        assertEquals(4, (top.layoutManager as GridLayoutManager).spanCount)
        tap(R.id.topNavMoreItems)
        assertEquals(1, (top.layoutManager as GridLayoutManager).spanCount)

        // After login, a Balance message with ticket key live shows the count 3 on the Live row's
        // badge.
        logIn()
        page("""{"message":"Balance","data":{"cashBalance":1,"freeBetBalance":0,"tickets":[{"key":"live","count":"3"}]}}""")
        assertEquals("3", text(row(1), R.id.topNavBadge))
        assertEquals(View.VISIBLE, row(1).f(R.id.topNavBadge).visibility)
    }

    @Test
    fun drawerGroupsFollowTheLoginAndChildrenAct() {
        start()
        val list = v<ExpandableListView>(R.id.leftNavItems)
        fun groups() = (0 until list.expandableListAdapter.groupCount).map { list.expandableListAdapter.getGroup(it) }
        // When logged out, only Quick Links is offered.
        assertEquals(listOf("Quick Links"), groups())
        logIn()
        // Logging in twice must not duplicate the groups or the Logout child.
        logIn()
        assertEquals(listOf("My Account", "Customer Hub", "Quick Links"), groups())
        val adapter = list.expandableListAdapter
        val account = (0 until adapter.getChildrenCount(0)).map { text(adapter.getChildView(0, it, false, null, list), R.id.childTitle) }
        assertEquals(1, account.count { it == "Logout" })
        // Group 0 starts expanded. Clicking group 1's title expands it and collapses group 0.
        assertTrue(list.isGroupExpanded(0))
        idle { adapter.getGroupView(1, false, null, list).f(R.id.groupTitle).performClick() }
        assertTrue(list.isGroupExpanded(1))
        assertFalse(list.isGroupExpanded(0))

        // Builds each child view through the adapter and clicks the one whose title matches.
        // first() fails if no title matches.
        fun child(g: Int, name: String) = idle {
            (0 until adapter.getChildrenCount(g)).map { adapter.getChildView(g, it, false, null, list).f(R.id.childTitle) }
                .first { (it as TextView).text == name }.performClick()
        }
        child(1, "Contact Us")
        assertEquals("$site/contact-us?appType=android", web.lastLoadedUrl)
        // Deposit Funds runs a script rather than loading a URL.
        child(0, "Deposit Funds")
        assertEquals("depositModal();", web.lastEvaluatedJavascript)
        val cookies = CookieManager.getInstance()
        // Logout clears the login flag in Data and in the IS_LOGGED_IN preference. It also removes
        // the Lemony cookie's value, calls the site's logout script and loads /Account/LogOut.
        cookies.setCookie("https://uat.sportsbook-zm.example/", "Lemony=7|player")
        child(0, "Logout")
        assertEquals(false, Data.isLoggedIn.value)
        assertFalse(Preferences.customPreference(main, "IS_LOGGED_IN").getBoolean("IS_LOGGED_IN", true))
        assertFalse(cookies.getCookie("https://uat.sportsbook-zm.example/").orEmpty().contains("7|player"))
        assertEquals("homePage.logout();", web.lastEvaluatedJavascript)
        assertEquals("$site/Account/LogOut?appType=android", web.lastLoadedUrl)
    }

    @Test
    fun aCookieIsReadByItsWholeNameAndWholeValue() {
        val host = "https://uat.sportsbook-zm.example/"
        CookieManager.getInstance().setCookie(host, "Lemony=dG9rZW4=")
        CookieManager.getInstance().setCookie(host, "XLemony=1")
        CookieManager.getInstance().setCookie(host, "Empty=")
        assertEquals("dG9rZW4=", Utils.getCookie(host, "Lemony"))
        assertEquals("", Utils.getCookie(host, "Empty"))
    }

    @Test
    fun bottomBarFollowsTheLoginAndMorePanelHoldsBottomPillars() {
        start()
        val menu = v<BottomNavigationView>(R.id.vuvuBottomNav).menu
        fun titles() = (0 until menu.size()).map { menu.getItem(it).title.toString() }
        // When logged out, the bottom buttons open search, open login, launch chat and load
        // promotions.
        tap(R.id.searchOrSignUp)
        assertEquals("widgetContainer.toggleMobileModal();", web.lastEvaluatedJavascript)
        tap(R.id.SignUpOrBetslip)
        assertEquals("homePage.toggleLoginSignup('login');", web.lastEvaluatedJavascript)
        tap(R.id.chatOrPromos)
        assertEquals("window.launchChat();", web.lastEvaluatedJavascript)
        tap(R.id.promosOrTopEvents)
        assertEquals("$site/promotions?appType=android", web.lastLoadedUrl)

        tap(R.id.moreMenu)
        val outer = v<View>(R.id.vuvuMoreOuter)
        assertEquals(View.VISIBLE, outer.visibility)
        val links = v<RecyclerView>(R.id.vuvuBottomMoreItems)
        fun link(i: Int) = links.findViewHolderForAdapterPosition(i)!!.itemView
        // The More panel lists the bottom pillars, and only the first one is marked new.
        assertEquals(listOf("Live Scores", "Statistics"), (0..1).map { text(link(it), R.id.bottomLink) })
        assertEquals(View.VISIBLE, link(0).f(R.id.bottomLinkNew).visibility)
        assertEquals(View.GONE, link(1).f(R.id.bottomLinkNew).visibility)
        // f() fails if the More item has no new badge view.
        v<View>(R.id.moreMenu).f(R.id.bottomNavNewBadge)
        idle { link(1).performClick() }
        assertEquals("$site/statistics?appType=android", web.lastLoadedUrl)

        logIn()
        // After login the bar changes its titles, and the same SignUpOrBetslip button opens
        // deposit.
        assertEquals(listOf("Search", "My Bets", "Deposit", "Notifications", "More"), titles())
        tap(R.id.SignUpOrBetslip)
        assertEquals("depositModal();", web.lastEvaluatedJavascript)
    }

    @Test
    fun oddsAndLanguagePickersStoreTheChoiceAndApplyIt() {
        start()
        val picker = v<View>(R.id.general_dropdown)
        val items = v<RecyclerView>(R.id.dropDownItems)
        // pick taps row i of the dropdown list that both pickers share.
        fun pick(i: Int) = idle { items.findViewHolderForAdapterPosition(i)!!.itemView.f(R.id.dropDownItem).performClick() }
        tap(R.id.oddsSelector)
        assertEquals(View.VISIBLE, picker.visibility)
        tap(R.id.dropDownClose)
        assertEquals(View.GONE, picker.visibility)
        tap(R.id.oddsSelector)
        // Choosing an odds format closes the picker, stores the format in ODDS_SELECTOR and shows
        // it on the selector. The page is reloaded with oddsFormat in the URL.
        pick(1)
        assertEquals(View.GONE, picker.visibility)
        val odds = SharedPrefs(main, SharedPrefs.ODDS_SELECTOR).oddsSelectedType
        assertEquals(odds, v<TextView>(R.id.oddsSelector).text.toString())
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.contains("oddsFormat="))

        tap(R.id.languageSelector)
        // Choosing Français stores it, switches the configuration locale to fr and replaces the
        // top navigation data with French names, whose second pillar is En direct.
        pick(1)
        assertEquals("Français", SharedPrefs(main, SharedPrefs.LANGUAGE_SELECTOR).languageSelectedType)
        assertEquals("fr", main.resources.configuration.locales[0].language)
        AppHost.loopUntil { Data.topNavData.value!![1].codeName == "En direct" }
        val top = v<RecyclerView>(R.id.topNavigation)
        assertEquals("En direct", text(top.findViewHolderForAdapterPosition(1)?.itemView, R.id.topNavMenuItems))
    }

    @Test
    fun balancesShowHideAndRefreshInToolbarDrawerAndDialog() {
        start()
        logIn()
        // A single Balance message fills both the toolbar total and the drawer total.
        page("""{"message":"Balance","data":{"cashBalance":125.5,"freeBetBalance":10}}""")
        assertEquals("125.5", v<TextView>(R.id.toolbarCash).text.toString())
        assertEquals("125.5", v<TextView>(R.id.cashTotal).text.toString())
        // The toolbar toggle masks the drawer total with a transformation method, and the drawer's
        // own toggle unmasks it, so both toggles act on one shared state.
        tap(R.id.toolbarShowBalance)
        assertTrue(v<TextView>(R.id.cashTotal).transformationMethod != null)
        tap(R.id.drawerBalanceShow)
        assertTrue(v<TextView>(R.id.cashTotal).transformationMethod == null)

        tap(R.id.toolbarMore)
        val dialog = (main.supportFragmentManager.findFragmentByTag("BalancesDialog") as androidx.fragment.app.DialogFragment).dialog!!
        fun d(id: Int) = dialog.findViewById<TextView>(id)!!
        assertEquals("125.5", d(R.id.cashTotal).text.toString())
        // The open dialog updates live, and 99 is shown as 99.0, formatted as a double.
        page("""{"message":"Balance","data":{"cashBalance":99,"freeBetBalance":10}}""")
        assertEquals("99.0", d(R.id.cashTotal).text.toString())
        idle { d(R.id.cashTitle).performClick() }
        assertEquals("homePage.RefreshCashBalance(false, true);", web.lastEvaluatedJavascript)
        // Deposit runs the deposit script and dismisses the dialog.
        idle { d(R.id.balancesDeposit).performClick() }
        assertEquals("depositModal();", web.lastEvaluatedJavascript)
        assertFalse(dialog.isShowing)
    }
}
