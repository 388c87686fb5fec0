package com.ralnerel.ralnerel_notification

import android.widget.TextView
import com.evlevel.za.AppHost
import com.google.gson.JsonParser
import com.ralnerel.ralnerel_notification.ui.inbox.PLAYER
import com.ralnerel.ralnerel_notification.ui.inbox.startLoggedIn
import com.ralnerel.ralnerel_notification.utils.InboxRequestData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.Hub
import stubserver.Inbox

/** Live notifications from the hub, after a login on Synapse. */
@RunWith(RobolectricTestRunner::class)
class PushHandleTest {
    private fun shown(tag: String): String {
        val main = GetCurrentContext.getContext()!!
        AppHost.loopUntil(5_000) { main.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return main.supportFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById<TextView>(R.id.notification_title)!!.text.toString()
    }

    @Test
    fun aNotificationFromTheHubShowsItsDialogAndRaisesTheCount() {
        Inbox.notifications(PLAYER).clear()
        startLoggedIn()
        assertTrue(AppHost.loopUntil { Hub.connected(PLAYER) })
        Inbox.add(PLAYER, """{"title":"Cash out now","message":"Your bet is winning"}""")
        assertEquals("Cash out now", shown("PushNotificationDialog"))
        assertEquals(1, InboxRequestData.inboxCounter.value)
    }

    @Test
    fun aScoreEventShowsTheScoreDialog() {
        startLoggedIn()
        assertTrue(AppHost.loopUntil { Hub.connected(PLAYER) })
        Hub.send(PLAYER, PushHandle.HUB_SCORE_EVENT, JsonParser.parseString("""{"scoringTeam":"home","homeTeam":"man-utd","awayTeam":"arsenal","homeTeamScore":1,"awayTeamScore":0,"notificationType":"Goal"}"""))
        assertEquals("Man Utd scored a Goal", shown("ScoreEventNotificationDialog"))
    }
}
