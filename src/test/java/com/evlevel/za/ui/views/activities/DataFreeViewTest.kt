/*
 * Covers DataFreeView, an activity that loads the URL passed in its dataFreeUrl extra into its own
 * WebView. Tests either reach it from MainActivity through HandleActiveLinks or build it directly
 * with open(). They then call the WebViewClient the activity installed, using req() to build a
 * main-frame GET with a gesture. This shows which URLs stay in the view, which start another
 * activity, and which send the app back to SplashActivity. Further tests cover the network-fail
 * view, the back-press exit dialog across recreation, and location fixes passed to the page.
 */
package com.evlevel.za.ui.views.activities

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import com.evlevel.za.AppHost
import com.evlevel.za.R
import com.evlevel.za.classes.AddQueryParams
import com.evlevel.za.classes.HandleActiveLinks
import com.evlevel.za.ui.views.error.ErrorDialog
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DataFreeViewTest {
    private val app = RuntimeEnvironment.getApplication()
    private val page = "https://zero.sportsbook.example/sport"
    private fun open() = Robolectric.buildActivity(DataFreeView::class.java,
        Intent(app, DataFreeView::class.java).putExtra("dataFreeUrl", page)).setup().get()
    private fun DataFreeView.web() = findViewById<WebView>(R.id.dataFreeView)
    /**
     * Runs every task queued on the main looper, so posted UI work is done before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun req(u: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(u)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun dataFreeLinkOpensTheDataFreeSite() {
        val main = AppHost.start().get()
        // The link on the free. host opens DataFreeView, but the view loads page with query
        // parameters added, not the tapped address. MainActivity finishes.
        HandleActiveLinks().handleNavigation(HandleActiveLinks.NavigationEvent.TOP, "https://free.sportsbook.example/live")
        val view = AppHost.follow(main, DataFreeView::class.java)!!.get()
        assertEquals(AddQueryParams().addQueryParams(page, true), shadowOf(view.web()).lastLoadedUrl)
        // The data-free WebView must never allow mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.web()!!.settings.mixedContentMode)
        assertTrue(main.isFinishing)
    }

    @Test
    fun routesUrls() {
        val view = open()
        val client = shadowOf(view.web()).webViewClient
        // Earlier starts are cleared, so each nextStartedActivity below belongs to the route just
        // called.
        val started = shadowOf(view).apply { clearNextStartedActivities() }
        fun route(u: String) = client.shouldOverrideUrlLoading(view.web(), req(u))
        // A zerorated- host stays in the view and is loaded with query parameters added. true
        // means the client handled the URL itself.
        assertTrue(route("https://zerorated-b.wagerapp.example/live"))
        assertEquals(AddQueryParams().addQueryParams("https://zerorated-b.wagerapp.example/live", true), shadowOf(view.web()).lastLoadedUrl)
        // The api.whatsapp.com share link becomes an intent for the com.whatsapp package, carrying
        // the decoded text parameter as EXTRA_TEXT.
        assertTrue(route("https://api.whatsapp.com/send?text=Bet%20now"))
        started.nextStartedActivity.let { assertEquals("com.whatsapp", it.`package`); assertEquals("Bet now", it.getStringExtra(Intent.EXTRA_TEXT)) }
        // Each of these hosts and schemes is handled by starting an activity with the same URI as
        // its data.
        for (u in listOf("https://www.instagram.com/a", "https://www.ngb.org.za/", "mailto:help@x.example", "tel:0800")) {
            assertTrue(u, route(u))
            assertEquals(Uri.parse(u), started.nextStartedActivity.data)
        }
        // An unknown host returns false so the WebView loads it, and nothing is started. This
        // holds even when tel: appears only inside the query.
        assertFalse(route("https://other.example/"))
        assertFalse(route("https://other.example/help?contact=tel:0800"))
        assertNull(started.nextStartedActivity)
        // checkActivities(true) makes starting an unresolvable callto: intent throw. The route
        // still returns true, and the view keeps running.
        shadowOf(app).checkActivities(true)
        assertTrue(route("callto:0800"))
        shadowOf(app).checkActivities(false)
        assertFalse(view.isFinishing)
        // The full site's host leaves data-free mode: the route returns false, SplashActivity
        // starts and this view finishes.
        assertFalse(route("https://uat.wagerapp.example/sport"))
        assertEquals(SplashActivity::class.java.name, started.nextStartedActivity.component?.className)
        assertTrue(view.isFinishing)
    }

    @Test
    fun loadErrorsShowTheNetworkFailViewAndBackAsksToLeave() {
        AppHost.prepare()
        val view = open()
        // Pressing back on the first page shows the ErrorDialog that asks whether to leave.
        view.onBackPressed(); idle()
        assertNotNull(view.supportFragmentManager.findFragmentByTag("ErrorDialog"))
        val fail = view.dataBind.dataFreeNetwork
        val client = shadowOf(view.web()).webViewClient
        val lost = "https://zero.sportsbook.example/live"
        // Error -6, connection refused, leaves the fail view hidden. Error -2, host lookup
        // failure, shows it.
        client.onReceivedError(view.web(), -6, "net::ERR_CONNECTION_REFUSED", lost); idle()
        assertEquals(View.GONE, fail.root.visibility)
        client.onReceivedError(view.web(), -2, "net::ERR_NAME_NOT_RESOLVED", lost); idle()
        assertEquals(View.VISIBLE, fail.root.visibility)
        assertEquals("Go Back", fail.networkFailSubmit.text)
        // Go Back reloads the failed URL with query parameters added and hides the fail view
        // again.
        fail.networkFailSubmit.performClick(); idle()
        assertEquals(AddQueryParams().addQueryParams(lost, true), shadowOf(view.web()).lastLoadedUrl)
        assertEquals(View.GONE, fail.root.visibility)
        // The exit button finishes the activity.
        fail.networkFailExit.performClick()
        assertTrue(view.isFinishing)
    }

    @Test
    fun exitDialogStillExitsOnceRecreated() {
        AppHost.prepare()
        val controller = Robolectric.buildActivity(DataFreeView::class.java, Intent(app, DataFreeView::class.java).putExtra("dataFreeUrl", page)).setup()
        controller.get().onBackPressed(); idle()
        // After recreation the fragment manager restores the dialog, and its close button must
        // still finish the new activity instance.
        controller.recreate(); idle()
        val exit = controller.get().supportFragmentManager.findFragmentByTag("ErrorDialog") as ErrorDialog
        exit.requireView().requireViewById<View>(R.id.errorClose).performClick()
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun locationFixReachesThePage() {
        val asked = open()
        // The first launch asks only for fine location.
        assertArrayEquals(arrayOf(ACCESS_FINE_LOCATION), shadowOf(asked).lastRequestedPermission.requestedPermissions)
        // A denial is only logged under the LocationResult tag.
        asked.onRequestPermissionsResult(2121, arrayOf(ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(ShadowLog.getLogsForTag("LocationResult").any { it.msg.contains("denied") })
        // Once the permission is granted to the app, a newly opened view listens for GPS fixes.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        val granted = open()
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        fun fix(lat: Double) = gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = 28.04; time = System.currentTimeMillis() })
        fix(-26.2); idle()
        // When the page finishes loading, the latest fix is passed to it by JavaScript with
        // longitude and latitude as strings.
        shadowOf(granted.web()).webViewClient.onPageFinished(granted.web(), page)
        assertTrue(shadowOf(granted.web()).lastEvaluatedJavascript.contains("'longitude': '28.04', 'latitude': '-26.2'"))
        // A grant that arrives later on the first view also starts updates. Its next fix is
        // written to sessionStorage under location.
        asked.onRequestPermissionsResult(2121, arrayOf(ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        fix(-25.7); idle()
        assertTrue(shadowOf(asked.web()).lastEvaluatedJavascript.contains("sessionStorage.setItem('location'") &&
            shadowOf(asked.web()).lastEvaluatedJavascript.contains("'latitude': '-25.7'"))
    }
}
