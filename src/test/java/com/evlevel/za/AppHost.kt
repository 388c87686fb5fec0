package com.evlevel.za

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidkeystore.AndroidKeyStoreProvider
import com.evlevel.za.ui.views.activities.MainActivity
import com.evlevel.za.ui.views.activities.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer

/** The host's part of a start under Robolectric: what Android and the device would do. */
object AppHost {
    fun prepare(connected: Boolean = true) {
        StubServer.start()
        AndroidKeyStoreProvider.install()
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (connected) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    /** Runs the main looper while the stand-in answers, until [done] holds or the time is up. */
    fun loopUntil(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Launches the manifest's launcher activity, as the home screen would. */
    fun launch(extras: Intent.() -> Unit = {}): ActivityController<SplashActivity> {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(extras)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
    }

    /** The activity [from] started next, once it has started one of class [cls]. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>, timeoutMs: Long = 20_000): ActivityController<T>? {
        val shadow = shadowOf(from)
        if (!loopUntil(timeoutMs) { shadow.peekNextStartedActivity()?.component?.className == cls.name }) return null
        return Robolectric.buildActivity(cls, shadow.nextStartedActivity).setup()
    }

    /** The start: the splash runs until MainActivity is up. */
    fun start(extras: Intent.() -> Unit = {}): ActivityController<MainActivity> {
        prepare()
        val main = follow(launch(extras).get(), MainActivity::class.java) ?: error("MainActivity did not start")
        loopUntil(2_000) { false }
        return main
    }
}
