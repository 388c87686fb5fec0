/*
 * Tests the notification inbox opened from the bottom bar after a logged-in start: reading by tap,
 * reloading on refreshContent, paging, date range filtering, bulk read and delete, swipe delete
 * after select-all is turned off, the server's unread count on the badge, and the message for a
 * token the server did not issue. startLoggedIn logs in through the login API, stores the token
 * and then reports the login to the app through the WebView's JavaScript bridge, which leads to
 * the inbox request it waits for. The stub Inbox holds the player's notifications as JSON objects,
 * and the tests read both it and the StubServer request log.
 */
package com.ralnerel.ralnerel_notification.ui.inbox

import android.os.Looper
import android.view.View
import android.widget.TextView
import android.webkit.WebView
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.evlevel.za.AppHost
import com.evlevel.za.R
import com.evlevel.za.classes.JsInterface
import com.evlevel.za.network.Api
import com.evlevel.za.network.ApiRoute
import com.evlevel.za.objects.Preferences
import com.evlevel.za.ui.views.activities.MainActivity
import com.evlevel.za.utils.SharedPrefs
import com.ralnerel.ralnerel_notification.PushHandle
import com.ralnerel.ralnerel_notification.R as NR
import com.ralnerel.ralnerel_notification.utils.InboxRequestData
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.Inbox
import stubserver.StubServer
import java.time.Duration
import java.time.LocalDate
import java.util.Locale
import kotlin.concurrent.thread

internal const val PLAYER = "100234"

/** Starts the app on Synapse and logs the player in as the site does, with the token the app's login stored (default: one the login API issues). */
internal fun startLoggedIn(token: String? = null): MainActivity {
    Preferences.setSynapse(Preferences.customPreference(RuntimeEnvironment.getApplication(), "isSynapse"), true)
    val main = AppHost.start().get()
    val login = ApiRoute.Login("260971234567", "Secret123")
    // Without a given token, the login API is called directly and the accessToken field of its
    // JSON body is used.
    val issued = token ?: JsonParser.parseString(Api.service(login.baseUrl).playerLogin(login.headers, login.body!!).execute().body()!!.string()).asJsonObject["accessToken"].asString
    SharedPrefs(main, SharedPrefs.AC_TOKEN).acToken = issued
    val page = shadowOf(main.findViewById<WebView>(R.id.mainView)).getJavascriptInterface("Android") as JsInterface
    // Run on a separate thread, as the WebView calls JavaScript interface methods, and joined so
    // the message is posted before the wait below.
    thread { page.postData("""{"message":"Login","data":{"login":true,"PlayerId":"$PLAYER","PlayerToken":"$issued"}}""") }.join()
    AppHost.loopUntil(5_000) { StubServer.last("/inbox/notifications") != null }
    return main
}

@RunWith(RobolectricTestRunner::class)
class InboxNotificationFragmentTest {
    private lateinit var main: MainActivity
    private val inbox get() = Inbox.notifications(PLAYER)
    private val rows get() = main.findViewById<RecyclerView>(NR.id.inboxNotificationRecyclerview)!!
    private fun row(position: Int): View {
        // 300 ms of idling lets the list lay out first, since findViewHolderForAdapterPosition
        // gives null for a row not laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return rows.findViewHolderForAdapterPosition(position)!!.itemView
    }
    private fun tap(id: Int, on: View = main.window.decorView) = on.findViewById<View>(id)!!.performClick()
    /** The newest dialog tagged "DialogFilter": the filter, or the date picker it opened. */
    private fun dialog(): Fragment {
        // Waits 2 000 ms so the newest dialog under this tag is the one returned.
        AppHost.loopUntil(2_000) { false }
        return main.supportFragmentManager.findFragmentByTag("DialogFilter")!!
    }
    /**
     * The number on the visible chatOrPromos badge, or 0 when it is hidden or missing.
     */
    private fun badge() = main.findViewById<BottomNavigationView>(R.id.vuvuBottomNav)!!.getBadge(R.id.chatOrPromos)?.takeIf { it.isVisible }?.number ?: 0
    private fun sent(pathEnd: String) = StubServer.requests().count { it.path.endsWith(pathEnd) }

    private fun add(count: Int) = repeat(count) { Inbox.add(PLAYER, """{"title":"Odds boost $it","message":"Boosted"}""") }

    private fun open(token: String? = null) {
        main = startLoggedIn(token)
        tap(R.id.chatOrPromos)
        AppHost.loopUntil(5_000) { main.supportFragmentManager.findFragmentByTag("InboxFragment")?.view != null }
        AppHost.loopUntil(1_000) { false }
    }

    @Before fun clear() {
        inbox.clear()
        StubServer.clearRequests()
    }

    @Test
    fun opensFromTheBottomBarAndATapReadsTheNotification() {
        add(2)
        open()
        assertEquals(listOf(2, 2), listOf(rows.adapter!!.itemCount, badge()))
        row(0).performClick()
        AppHost.loopUntil { sent("/status") > 0 }
        assertTrue(inbox[0]["isRead"].asBoolean)
        assertEquals(1, badge())
        assertEquals(NR.drawable.ic_notification_default, shadowOf(row(0).findViewById<ImageView>(NR.id.inboxItemIcon)!!.drawable).createdFromResId)
    }

    @Test
    fun aNewNotificationReloadsTheOpenInboxOnce() {
        open()
        val seen = mutableListOf<Boolean>()
        PushHandle.refreshContent.observeForever { seen.add(it) }
        // observeForever delivers any value already set, so that is cleared before the one under
        // test.
        seen.clear()
        val reloads = sent("/inbox/notifications")
        PushHandle.refreshContent.value = true
        val looper = shadowOf(Looper.getMainLooper())
        // Runs at most 50 tasks one at a time, so a value set to true again would show up as extra
        // entries.
        repeat(50) { if (!looper.isIdle) looper.runOneTask() }
        val values = seen.toList()
        // The inbox closes before any check, so a value that kept reposting stops here.
        main.supportFragmentManager.run { beginTransaction().remove(findFragmentByTag("InboxFragment")!!).commitNowAllowingStateLoss() }
        // The inbox takes the true and sets it back to false once.
        assertEquals(listOf(true, false), values)
        assertTrue(AppHost.loopUntil { sent("/inbox/notifications") > reloads })
    }

    @Test
    fun theEndOfTheListLoadsTheNextPage() {
        add(25)
        open()
        // 25 notifications load 20 at first; scrolling to the last row fetches the rest with page
        // "1".
        assertEquals(20, rows.adapter!!.itemCount)
        rows.scrollToPosition(19)
        AppHost.loopUntil { rows.adapter!!.itemCount == 25 }
        assertEquals("1", StubServer.last("/inbox/notifications").query["page"])
        assertEquals(25, rows.adapter!!.itemCount)
    }

    @Test
    fun aDateRangeAsksForThoseDaysOnly() {
        val day = { back: Long -> LocalDate.now().minusDays(back) }
        // One notification at noon on each of the three days before today.
        for (back in 3L downTo 1L) Inbox.add(PLAYER, """{"title":"Day $back","createdDate":"${day(back)}T12:00:00"}""")
        open()
        InboxRequestData.language = "ar"
        tap(NR.id.inboxFilter)
        val filter = dialog().requireView()
        tap(NR.id.rangeFilter, filter)
        for (field in listOf(NR.id.dateFilterFrom, NR.id.dateFilterTo)) {
            tap(field, filter)
            val picker = dialog() as DatePickerDialog
            // Both ends are set to two days ago; the picker's month is zero-based, hence the minus
            // one.
            picker.onDayOfMonthSelected(day(2).year, day(2).monthValue - 1, day(2).dayOfMonth)
            tap(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok, picker.requireView())
        }
        tap(NR.id.selectApply, filter)
        AppHost.loopUntil { StubServer.last("/inbox/notifications").query.containsKey("startDate") }
        AppHost.loopUntil(1_000) { false }
        val request = StubServer.last("/inbox/notifications")
        // For today T, picking T-2 for both ends sends startDate T-2 at midnight and endDate T-1
        // at midnight, so only "Day 2" comes back.
        assertEquals(listOf("${day(2)}T00:00", "${day(1)}T00:00"), listOf(request.query["startDate"], request.query["endDate"]))
        assertEquals(listOf("Day 2"), InboxRequestData.inboxNotificationResponse.value!!.notifications.map { it.title })
        assertEquals(1, rows.adapter!!.itemCount)
        Locale.setDefault(Locale.US)
    }

    @Test
    fun selectedNotificationsAreReadAndDeletedInOneRequestEach() {
        add(3)
        open()
        row(0).performLongClick()
        row(1).performClick()
        tap(NR.id.inboxMarkAsReadSelected)
        AppHost.loopUntil { sent("/status") > 0 }
        // A long click starts selection and a plain click adds to it, so one /status request reads
        // the first two rows and leaves the badge at 1.
        assertEquals(listOf(true, true, false), inbox.map { it["isRead"].asBoolean })
        assertEquals(1, badge())
        row(0).performLongClick()
        tap(NR.id.inboxSelectAll)
        tap(NR.id.inboxDeleteSelected)
        AppHost.loopUntil { sent("/delete") > 0 }
        // Select all and delete send one /delete for all three, leaving the stub, the list and the
        // badge empty.
        assertEquals(listOf(1, 1, 0, 0, 0), listOf(sent("/status"), sent("/delete"), inbox.size, rows.adapter!!.itemCount, badge()))
    }

    @Test
    fun selectAllTurnedOffLetsASwipeDeleteAgain() {
        add(2)
        open()
        row(0).performLongClick()
        tap(NR.id.inboxSelectAll)
        tap(NR.id.inboxSelectAll)
        val swipes = (0 until rows.itemDecorationCount).map { rows.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // The swipe callback is private in ItemTouchHelper, so it is read by reflection and swiped
        // left directly.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(swipes) as ItemTouchHelper.Callback
        callback.onSwiped(rows.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        assertTrue(AppHost.loopUntil { sent("/delete") > 0 })
        assertEquals(1, inbox.size)
    }

    @Test
    fun theServersUnreadCountReplacesTheLocalOne() {
        add(3)
        open()
        // The third notification is read on the stub only, so the app does not know of it yet.
        inbox[2].addProperty("isRead", true)
        row(0).performClick()
        // The tap lowers the local count from 3 to 2 at once; the /status answer then sets it to
        // the server's count of 1.
        assertEquals(2, badge())
        AppHost.loopUntil { sent("/status") > 0 }
        AppHost.loopUntil(1_000) { false }
        assertEquals(1, badge())
    }

    @Test
    fun aTokenTheServerDidNotIssueShowsTheAuthorizationMessage() {
        add(1)
        open("expired")
        tap(NR.id.inboxFilter)
        tap(NR.id.selectApply, dialog().requireView())
        AppHost.loopUntil { StubServer.last("/inbox/notifications").query.containsKey("startDate") }
        AppHost.loopUntil(1_000) { false }
        assertEquals(main.getString(NR.string.synapse_invalid_authorization_header), main.findViewById<TextView>(NR.id.noNotification)!!.text)
    }
}
