/*
 * Follows push messages from the services the app registers for Firebase and HMS to the
 * PushNotificationDialog on a running MainActivity. start() launches the app before each test.
 * service() then looks up the registered class through the package manager and builds it with
 * Robolectric. The dialog appears asynchronously, so deliver polls the fragment manager until the
 * dialog's view exists. loaded() reads the last URL the main WebView loaded, which shows where a
 * dialog button navigated.
 */
package com.evlevel.za.pushService

import android.app.Service
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.evlevel.za.AppHost
import com.evlevel.za.R
import com.evlevel.za.objects.Preferences
import com.evlevel.za.ui.views.activities.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushHandleTest {
    private lateinit var main: MainActivity

    @Before
    fun start() {
        main = AppHost.start().get()
    }

    /** The service the manifest registers for a push service's action, as that service would bind it. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Service> service(action: String): T {
        // single() fails the test unless exactly one service in this package answers the action.
        val info = main.packageManager.queryIntentServices(Intent(action).setPackage(main.packageName), 0).single().serviceInfo
        // The class name comes from the manifest entry, so the test exercises whichever service
        // the app declares.
        return Robolectric.buildService(Class.forName(info.name) as Class<T>).create().get()
    }

    /** A Firebase message with a notification, delivered as Play services delivers it. */
    private fun send(vararg data: Pair<String, String>) {
        // The gcm.n extras carry the notification title and body in the form the Firebase library
        // parses. Each data pair is then added as a further extra.
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("gcm.n.e", "1").putExtra("gcm.n.title", "Weekend boost").putExtra("gcm.n.body", "Odds up")
        data.forEach { intent.putExtra(it.first, it.second) }
        // handleIntent passes the intent through the library's own dispatch, the way a delivered
        // message arrives.
        service<FirebaseMessagingService>("com.google.firebase.MESSAGING_EVENT").handleIntent(intent)
    }

    /** The dialog a delivered message shows. */
    private fun deliver(vararg data: Pair<String, String>): View {
        send(*data)
        // With assertTrue, a timeout fails here with a clear assertion rather than at the !! on
        // the next line.
        assertTrue(AppHost.loopUntil { main.supportFragmentManager.findFragmentByTag("PushNotificationDialog")?.view != null })
        return main.supportFragmentManager.findFragmentByTag("PushNotificationDialog")!!.requireView()
    }

    private fun loaded() = shadowOf(main.requireViewById<WebView>(R.id.mainView)).lastLoadedUrl

    @Test
    fun pushMessageShowsTheDialogWhoseActionRunsItsCta() {
        val dialog = deliver("messageLanguage" to "en", "actions" to """[{"action":"NavigateTo","actionValue":"/promotions","actionText":"See promos"}]""")
        assertEquals("Weekend boost", dialog.requireViewById<TextView>(R.id.notification_title).text)
        assertEquals("Odds up", dialog.requireViewById<TextView>(R.id.notification_body).text)
        // When the message has actions, the plain open-link button stays hidden.
        assertEquals(View.GONE, dialog.requireViewById<View>(R.id.notification_open_link).visibility)
        val action = dialog.requireViewById<ViewGroup>(R.id.dynamicButtons).getChildAt(0) as TextView
        assertEquals("See promos", action.text)
        // Clicking the action button should load its actionValue path in the main WebView and
        // clear the first_open preference.
        action.performClick()
        assertTrue(AppHost.loopUntil { loaded().contains("/promotions") })
        assertFalse(Preferences.isFirstOpen(Preferences.customPreference(main, "first_open")))
    }

    @Test
    fun aPushWhileTheScreenIsClosingShowsNoDialog() {
        // The activity finishes before the message arrives, so no dialog may be added. The
        // one-second loop with a false condition only gives posted work time to run.
        main.finish()
        send("messageLanguage" to "en")
        AppHost.loopUntil(1_000) { false }
        assertNull(main.supportFragmentManager.findFragmentByTag("PushNotificationDialog"))
    }

    @Test
    fun unparsableSegmentedPushKeepsTheLinkWhoseHardUrlIsTrimmedToThePage() {
        // The body contains a bare quote. The dialog must still appear, with no action buttons and
        // only the open-link button.
        val dialog = deliver("messageLanguage" to "en", "body" to "5\" off", "url" to "https://uat.site.example/promos/today")
        assertEquals(0, dialog.requireViewById<ViewGroup>(R.id.dynamicButtons).childCount)
        dialog.requireViewById<View>(R.id.notification_open_link).performClick()
        // The link's host is expected to be swapped for the sportsbook host, while the
        // /promos/today path is kept.
        assertTrue(AppHost.loopUntil { loaded().contains("uat.sportsbook.example/promos/today") })
    }

    @Test
    fun hmsDataOnlyMessageShowsNothingAndANewTokenIsStored() {
        val hms = service<HmsMessageService>("com.huawei.push.action.MESSAGING_EVENT")
        // This message has data but no notification part, and it must show no dialog.
        hms.onMessageReceived(RemoteMessage("1", "hms", """{"url":"/promotions"}""", null))
        AppHost.loopUntil(1_000) { false }
        assertNull(main.supportFragmentManager.findFragmentByTag("PushNotificationDialog"))
        hms.onNewToken("hms-token-1")
        // A new HMS token is stored under regId in the ah_firebase preferences.
        assertEquals("hms-token-1", main.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).getString("regId", null))
    }
}
