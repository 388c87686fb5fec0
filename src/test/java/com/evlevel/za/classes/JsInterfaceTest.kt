/*
 * Robolectric tests of the JsInterface bridge that the web view exposes as "Android". Each test
 * starts the app, posts JSON messages to postData from a separate thread and pumps the main
 * looper. It then checks the views, Data, the preferences, the dialogs and the scripts sent back
 * to the page. The helpers read the web view's shadow, test view visibility and count fragments by
 * tag. The messages cover login, ready, balance, register, maintenance, game launch, betslip,
 * inbox and malformed fields.
 */
package com.evlevel.za.classes

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.dynatrace.android.agent.Dynatrace
import com.evlevel.za.AppHost
import com.evlevel.za.R
import com.evlevel.za.enums.Platform
import com.evlevel.za.objects.Preferences
import com.evlevel.za.ui.views.activities.MainActivity
import com.evlevel.za.utils.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/** The page's messages, posted to the bridge HomeFragment adds to its web view, on the page's thread. */
@RunWith(RobolectricTestRunner::class)
class JsInterfaceTest {
    private lateinit var main: MainActivity
    /**
     * A getter, so each use reads the web view of the current main activity.
     */
    private val page get() = shadowOf(main.findViewById<WebView>(R.id.mainView))
    private val content get() = main.dataBind.activityMainBar.contentLayout
    private val login = """{"message":"Login","data":{"login":true,"PlayerId":"P1","PlayerToken":"T1"}}"""
    private val game = """{"message":"LaunchGame","data":{"launch":true}}"""

    /**
     * gameLaunched is static on MainActivity, so it is reset before each start to keep one test's
     * game state out of the next.
     */
    @Before fun start() { MainActivity.gameLaunched = false; main = AppHost.start().get() }

    private fun post(vararg json: String) = json.forEach {
        val bridge = page.getJavascriptInterface("Android") as JsInterface
        // The post runs on another thread and is joined, as the page's own calls arrive off the
        // main thread. The looper is then pumped so work the bridge posted to the main thread
        // runs.
        thread { bridge.postData(it) }.join()
        AppHost.loopUntil(300) { false }
    }
    private fun shown(id: Int) = main.findViewById<View>(id)!!.visibility == View.VISIBLE
    private fun cash() = main.findViewById<TextView>(R.id.toolbarCash)!!.text.toString()
    /**
     * Counts fragments by tag, so a dialog added twice counts as 2.
     */
    private fun dialogs(tag: String) = main.supportFragmentManager.fragments.count { it.tag == tag }

    @Test
    fun loginMessageShowsTheLoggedInScreen() {
        // The token is stored before login so the test can see it copied into Data.accessToken.
        SharedPrefs(main, SharedPrefs.AC_TOKEN).acToken = "AC1"
        assertTrue(shown(R.id.toolbarLogin))
        post(login)
        assertTrue(Data.isLoggedIn.value!! && shown(R.id.toolbarCashContainer) && !shown(R.id.toolbarLogin))
        assertEquals(listOf("P1", "P1", "AC1"), listOf(Data.playerId, Dynatrace.getIdentifiedUser(), Data.accessToken))
        // The player id reaches both Data and Dynatrace's identified user.
        assertEquals("homePage.RefreshCashBalance(false, true);", page.lastEvaluatedJavascript)
    }

    @Test
    fun readySwitchesToSynapseWhereLoginOffersBiometricsOnceAndLogsTheLogin() {
        // The user id is removed first, so finding P1 later shows that the login set it.
        AppsFlyerProperties.getInstance().remove(AppsFlyerProperties.APP_USER_ID)
        assertTrue(shown(R.id.mainLoader))
        // Ready switches the platform to Synapse, stores the preference, hides the loader and
        // sends appsFlyerInit with the library's UID to the page.
        post("""{"message":"Ready"}""")
        assertEquals(Platform.Synapse, Data.currentPlatform)
        assertTrue(Preferences.isSynapse(Preferences.customPreference(main, "isSynapse")))
        assertFalse(shown(R.id.mainLoader))
        assertEquals("window.appsFlyerInit(\"${AppsFlyerLib.getInstance().getAppsFlyerUID(main)}\");", page.lastEvaluatedJavascript)
        // Two logins in a row still give a single BiometricEnable dialog.
        post(login, login)
        assertEquals(1, dialogs("BiometricEnable"))
        assertEquals("P1", AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID))
    }

    @Test
    fun balanceFillsTheBalancesAndALoginErrorZeroesThemAndShowsTheError() {
        post("""{"message":"Balance","data":{"cashBalance":12.5,"freeBetBalance":1.0,"bonusBalance":null}}""")
        // A null bonusBalance reads as 0.0, as does the playthrough balance that the message does
        // not send, while cash shows 12.5.
        main.dataBind.balance!!.data.run { assertEquals(listOf(0.0, 0.0), listOf(bonusBalance, playthroughBalance)) }
        assertEquals("12.5", cash())
        // A failed login logs the player out, resets the cash to 0.0 and adds exactly one
        // ErrorDialog.
        post("""{"message":"Login","data":{"login":false,"error":"Wrong password"}}""")
        assertFalse(Data.isLoggedIn.value!!)
        assertEquals("0.0", cash())
        assertEquals(1, dialogs("ErrorDialog"))
    }

    @Test
    fun pageLoginOpensTheLoginDialogOnceUnlessRegisterLoggedIn() {
        // A successful register logs the player in, so the login request that follows opens no
        // dialog.
        post("""{"message":"Register","data":{"Success":true}}""", """{"message":"login"}""")
        assertTrue(Data.isLoggedIn.value!!)
        assertEquals(0, dialogs("LoginDialog"))
        // After a failed register, two login requests still open only one LoginDialog.
        post("""{"message":"Register","data":{"Success":false}}""", """{"message":"login"}""", """{"message":"login"}""")
        assertEquals(1, dialogs("LoginDialog"))
    }

    @Test
    fun maintenanceInEitherFormShowsOrHidesTheMaintenanceView() {
        post("""{"message":"maintenance","data":{"maintenance":true}}""")
        assertTrue(shown(R.id.mainMaintenanceView))
        // This form has no message field; the maintenance flag at the top level is enough.
        post("""{"maintenance":false}""")
        assertFalse(shown(R.id.mainMaintenanceView))
    }

    @Test
    fun launchGameHidesTheNavigationUntilNavigateOrBackGoesHome() {
        // A Navigate path that carries launchUrl keeps game mode, while a plain path ends it and
        // brings back the top and bottom bars.
        post(game, """{"message":"Navigate","data":{"path":"/casino?launchUrl=x"}}""")
        assertTrue(MainActivity.gameLaunched)
        assertFalse(shown(R.id.topMainNavigation) || shown(R.id.vuvuBottomNav))
        post("""{"message":"Navigate","data":{"path":"/sport"}}""")
        assertFalse(MainActivity.gameLaunched)
        assertTrue(shown(R.id.topMainNavigation) && shown(R.id.vuvuBottomNav))
        post(game)
        // Down then up, as a real back press, leaves game mode and loads the sport page.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { main.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        AppHost.loopUntil(300) { false }
        assertEquals("https://uat.sportsbook.example/sport?appType=android", page.lastLoadedUrl)
        assertFalse(MainActivity.gameLaunched)
        assertTrue(shown(R.id.vuvuBottomNav))
    }

    @Test
    fun betslipCountFillsTheBadgeTheEditViewAndTheReturnBar() {
        // The count of 2 shows on the SignUpOrBetslip badge, and rightBottom fills the potential
        // return bar.
        post("""{"message":"Ready"}""", """{"message":"BetslipCount","data":{"count":2,"leftTop":"2 legs","rightBottom":"R30"}}""")
        val badge = content.vuvuBottomNav.getBadge(R.id.SignUpOrBetslip)!!
        assertTrue(badge.isVisible && badge.number == 2)
        assertTrue(shown(R.id.bottomPotentialReturnBar))
        assertEquals("R30", content.potentialRightBottom.text.toString())
        // isEditingBet adds the editBetSlip view.
        post("""{"message":"BetslipCount","data":{"count":1,"isEditingBet":true}}""")
        assertTrue(main.findViewById<View>(R.id.editBetSlip) != null)
    }

    @Test
    fun inboxCountHasFicaAndLiveChat() {
        // inboxCount is a static view, so a fresh text view is put in before the message arrives.
        MainActivity.inboxCount = AppCompatTextView(main)
        // A count of 3 shows as "3", and a later count of 0 hides the view.
        post("""{"message":"InboxCount","data":{"inboxCount":3}}""")
        assertEquals(View.VISIBLE to "3", MainActivity.inboxCount!!.visibility to MainActivity.inboxCount!!.text.toString())
        // The liveChat launch must end with window.launchChat() sent to the page.
        post("""{"message":"InboxCount","data":{"inboxCount":0}}""", """{"hasFica":true}""", """{"launch":"liveChat"}""")
        assertEquals(View.GONE, MainActivity.inboxCount!!.visibility)
        assertEquals(false, main.dataBind.mainViewModel!!._hasFica.value)
        assertEquals("window.launchChat();", page.lastEvaluatedJavascript)
    }

    @Test
    fun wrongOrMissingFieldsInGuardedMessagesChangeNothing() {
        // The first LaunchGame is valid and sets game mode. The later ones have a wrongly typed or
        // missing field and must leave it set, and a string maintenance flag must not show the
        // maintenance view.
        post(game, """{"message":"LaunchGame","data":{"launch":"no"}}""", """{"message":"LaunchGame","data":{}}""",
            """{"message":"Navigate","data":{}}""", """{"message":"maintenance","data":{"maintenance":"yes"}}""")
        assertTrue(MainActivity.gameLaunched && !shown(R.id.vuvuBottomNav))
        assertFalse(shown(R.id.mainMaintenanceView))
    }
}
