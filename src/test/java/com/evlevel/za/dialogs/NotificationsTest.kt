/*
 * Checks the prompt MainActivity shows when notifications are switched off, on a device that
 * reports SDK 32. The test turns notifications off in the shadow NotificationManager and launches
 * the app through AppHost. It then finds the prompt as the view of the fragment tagged
 * Notifications.TAG. The launch counter it checks lives in the NOTIFICATIONS preference file, so
 * each later MainActivity in the same test sees what the earlier launch wrote.
 */
package com.evlevel.za.dialogs

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.View
import com.evlevel.za.AppHost
import com.evlevel.za.R
import com.evlevel.za.objects.Preferences
import com.evlevel.za.ui.views.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @Test
    fun belowApi33CancelWaitsFifteenLaunchesAndGoOpensTheAppSettings() {
        // SDK_INT is set by reflection before any activity starts, so the code under test sees the
        // device as below API 33.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val counter = Preferences.customPreference(app, "NOTIFICATIONS")
        fun prompt(main: MainActivity) = main.supportFragmentManager.findFragmentByTag(Notifications.TAG)?.view
        val main = AppHost.start().get()
        prompt(main)!!.requireViewById<View>(R.id.notificationCancel).performClick()
        // Cancel stores 15 as the number of launches to wait before asking again.
        assertEquals(15, Preferences.getShowNotificationsDialog(counter))
        assertNull(prompt(Robolectric.buildActivity(MainActivity::class.java).setup().get()))
        // A launch while the counter is above zero shows no prompt and lowers the counter by one,
        // from 15 to 14.
        assertEquals(14, Preferences.getShowNotificationsDialog(counter))
        // Setting the counter to 0 makes the next launch show the prompt again.
        Preferences.setShowNotificationsDialog(counter, 0)
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        prompt(again)!!.requireViewById<View>(R.id.notificationGo).performClick()
        val settings = shadowOf(again).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent points at this app's own package through a package: URI.
        assertEquals("package:com.evlevel.za", settings.dataString)
    }
}
