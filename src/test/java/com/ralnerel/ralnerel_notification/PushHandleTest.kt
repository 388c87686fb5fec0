/*
 * Tests in-app notifications after a logged-in start: a notification added to the stub inbox shows
 * PushNotificationDialog and raises the inbox counter, a missing title falls back to the app name
 * with the image hidden, score events over the hub show the score dialog, and a finishing activity
 * gets no dialog. view and shown look dialogs up by tag on the activity that GetCurrentContext
 * returns, waiting up to 5 000 ms for their views.
 */
package com.ralnerel.ralnerel_notification

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evlevel.za.AppHost
import com.google.gson.JsonParser
import com.ralnerel.ralnerel_notification.models.Action
import com.ralnerel.ralnerel_notification.models.SegmentedPushResponse
import com.ralnerel.ralnerel_notification.ui.dialogs.PushNotificationDialog
import com.ralnerel.ralnerel_notification.ui.inbox.PLAYER
import com.ralnerel.ralnerel_notification.ui.inbox.startLoggedIn
import com.ralnerel.ralnerel_notification.utils.InboxRequestData
import com.ralnerel.ralnerel_notification.utils.NotificationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.Hub
import stubserver.Inbox

/** Live notifications from the hub, after a login on Synapse. */
@RunWith(RobolectricTestRunner::class)
class PushHandleTest {
    private fun view(tag: String): View {
        val main = GetCurrentContext.getContext()!!
        AppHost.loopUntil(5_000) { main.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return main.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }
    private fun shown(tag: String) = view(tag).findViewById<TextView>(R.id.notification_title)!!.text.toString()

    @Test
    fun aNotificationFromTheHubShowsItsDialogAndRaisesTheCount() {
        Inbox.notifications(PLAYER).clear()
        startLoggedIn()
        // The hub connection is made after login, so the notification is added only once the
        // player is connected.
        assertTrue(AppHost.loopUntil { Hub.connected(PLAYER) })
        Inbox.add(PLAYER, """{"title":"Cash out now","message":"Your bet is winning"}""")
        assertEquals("Cash out now", shown("PushNotificationDialog"))
        assertEquals(1, InboxRequestData.inboxCounter.value)
    }

    @Test
    fun aNotificationWithoutTitleOrImageShowsTheAppName() {
        Inbox.notifications(PLAYER).clear()
        startLoggedIn()
        assertTrue(AppHost.loopUntil { Hub.connected(PLAYER) })
        Inbox.add(PLAYER, """{"message":"Your bet is winning"}""")
        // With no title the app name stands in, and with no image the image view is hidden.
        assertEquals("Ralnerel", shown("PushNotificationDialog"))
        assertEquals(View.GONE, view("PushNotificationDialog").findViewById<View>(R.id.notification_image)!!.visibility)
    }

    @Test
    fun aScoreDialogShowsNoEarlierSegmentedPushAndAFinishingScreenGetsNoDialog() {
        val main = startLoggedIn()
        // This segmented push dialog is built but never shown; the score dialog below must still
        // get no action buttons from it.
        PushNotificationDialog.newInstance("Offer", "", "", "", null, "Ralnerel",
            SegmentedPushResponse(listOf(Action("NavigateTo", "/promotions", "See promos")), title = "Offer"))
        PushNotificationDialog.newInstanceScoreEvent("Ralnerel", ScoreEventResponse(homeTeam = "man-utd"))
            .show(main.supportFragmentManager, "ScoreEvent")
        assertEquals("Ralnerel", shown("ScoreEvent"))
        assertEquals(0, view("ScoreEvent").findViewById<ViewGroup>(R.id.dynamicButtons)!!.childCount)

        // Once the activity is finishing, neither helper may add a dialog, which the lookups after
        // the wait confirm.
        main.finish()
        NotificationUtils().inAppPushNotificationDialog(main, "Cash out now", "Your bet is winning")
        NotificationUtils().inAppScoreEventNotificationDialog(main, ScoreEventResponse(homeTeam = "man-utd"))
        AppHost.loopUntil(500) { false }
        assertNull(main.supportFragmentManager.findFragmentByTag("PushNotificationDialog"))
        assertNull(main.supportFragmentManager.findFragmentByTag("ScoreEventNotificationDialog"))
    }

    @Test
    fun aScoreEventShowsTheScoreDialog() {
        startLoggedIn()
        assertTrue(AppHost.loopUntil { Hub.connected(PLAYER) })
        Hub.send(PLAYER, PushHandle.HUB_SCORE_EVENT, JsonParser.parseString("""{"scoringTeam":"home","homeTeam":"man-utd","awayTeam":"arsenal","homeTeamScore":1,"awayTeamScore":0,"notificationType":"Goal"}"""))
        // The title is expected to combine the home team, shown as "Man Utd", with the
        // notification type.
        assertEquals("Man Utd scored a Goal", shown("ScoreEventNotificationDialog"))
    }
}
