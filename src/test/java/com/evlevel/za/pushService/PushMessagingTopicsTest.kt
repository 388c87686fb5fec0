/*
 * Checks that PushMessagingTopics subscribes the device's FCM token to a player topic and an
 * Android topic on the stub push server while the user is logged in. After logout, unsubscribing
 * removes only the Android topic. The token is written into Firebase's own token store first, so
 * the library can read it from there. Data.playerId and the login flag must be set before
 * subscribing because the topics depend on them.
 */
package com.evlevel.za.pushService

import android.content.Context
import com.evlevel.za.AppHost
import com.evlevel.za.classes.Data
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.Push
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class PushMessagingTopicsTest {
    @Test
    fun loggedInTopicsReachTheServerAndLoggedOutOnlyTheAndroidTopicLeaves() {
        AppHost.start()
        // Google's servers gave this device its FCM token earlier: it is in Firebase's token store.
        val fcm = "device-1:APA91bStandInToken"
        FirebaseApp.getInstance().applicationContext.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
            .putString("|T|260000000080|*", """{"token":"$fcm","appVersion":"80","timestamp":${System.currentTimeMillis()}}""").commit()
        Data.playerId = "4711"
        Data.isLoggedIn.value = true
        // The access token passed here is later checked as the Bearer Authorization header of the
        // subscribe request.
        PushMessagingTopics().subscribeToPushTopic("access-1")
        // The expected player topic embeds Data.playerId, 4711.
        val player = "ralnerel_zm_player_4711_en-us_all"
        assertTrue(AppHost.loopUntil { Push.topics(fcm) == listOf(player, "ralnerel_zm_android_en-us_all") })
        assertEquals("Bearer access-1", StubServer.last("/Subscribe/Topics").header("Authorization"))
        Data.isLoggedIn.value = false
        // Unsubscribing while logged out removes the Android topic but leaves the player topic in
        // place.
        PushMessagingTopics().unsubscribeFromPushTopic("access-1")
        assertTrue(AppHost.loopUntil { Push.topics(fcm) == listOf(player) })
    }
}
