/*
 * Robolectric tests of the update prompt that the splash screen shows at launch. Each test has
 * StubServer's Versions report a latest version for ZM, whether the update is forced and a file
 * name, then prepares the host and launches the app. prompt waits for the alert dialog. The tests
 * then click its buttons and check the download, the installer intent, the progress dialog, and
 * that the start goes on. The start counts as going on once the languages request reaches
 * StubServer. Version "80" gives no prompt while "81" does.
 */
package co.za.ralnerel.android_ralnerel_update.classes

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import co.za.ralnerel.android_ralnerel_update.R
import com.evlevel.za.AppHost
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import stubserver.Versions

@RunWith(RobolectricTestRunner::class)
class UpdateToLatestTest {
    /**
     * A getter, so each use reads Robolectric's current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The splash's update prompt, with the stand-in's latest version for ZM set as given. */
    private fun prompt(version: String, forced: Boolean = false, file: String = "evlevel-zm.apk"): AlertDialog {
        Versions.setLatest("ZM", version, forced, file)
        AppHost.prepare()
        AppHost.launch()
        // The test fails if no dialog shows within loopUntil's default 20 seconds.
        assertTrue(AppHost.loopUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    /**
     * The ZM languages request is the sign that the app has moved past the update check.
     */
    private fun startGoesOn() = assertTrue(AppHost.loopUntil { StubServer.last("/Configuration/Languages/ZM") != null })

    @Test
    fun newerVersionDownloadsWithProgressAndOpensTheInstaller() {
        prompt("81").requireViewById<View>(R.id.downloadLatest).performClick()
        // The download runs while the looper is pumped, so the test waits for the view intent
        // rather than for a fixed time.
        assertTrue(AppHost.loopUntil { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW })
        val install = shadowOf(app).nextStartedActivity
        // The installer gets a content URI from the file provider, with the file under a folder
        // named after the version.
        assertEquals("content://com.evlevel.za.provider/files/Ralnerel_81/evlevel-zm.apk", install.data.toString())
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(File(app.filesDir, "Ralnerel_81/evlevel-zm.apk").readText().startsWith("Stand-in APK"))
        // Pumps for one second with a condition that never holds, so the progress text can reach
        // its last update.
        AppHost.loopUntil(1_000) { false }
        assertEquals("100%", ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.textViewPrimary).text)
    }

    @Test
    fun sameVersionAndFailedCheckGoOnWithoutAPrompt() {
        // null makes the version check fail. Both rounds, this one and the equal version, must
        // reach the languages request without an alert.
        for (version in listOf("80", null)) {
            // Cleared each round so the second round's wait cannot pass on the first round's
            // request.
            StubServer.clearRequests()
            Versions.setLatest("ZM", version, true, "evlevel-zm.apk")
            AppHost.prepare()
            AppHost.launch()
            startGoesOn()
        }
        // Checked once after both rounds, so neither launch may have shown an alert.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun forcedPromptHidesCancelAndCancelGoesOn() {
        // The app launches twice: the forced prompt is only inspected, and the unforced one
        // supplies the Cancel button.
        assertEquals(View.GONE, prompt("81", forced = true).requireViewById<View>(R.id.downloadCancel).visibility)
        val cancel = prompt("81").requireViewById<View>(R.id.downloadCancel)
        // Cleared just before the click so that startGoesOn waits for a request made after
        // cancelling.
        StubServer.clearRequests()
        cancel.performClick()
        startGoesOn()
    }

    @Test
    fun fileNameLeavingTheFolderIsNotSaved() {
        StubServer.clearRequests()
        // A name with ../ would resolve outside the Ralnerel_81 folder.
        prompt("81", file = "../evil.apk").requireViewById<View>(R.id.downloadLatest).performClick()
        // Waits until the version folder exists, then a further second for any download to run.
        assertTrue(AppHost.loopUntil { File(app.filesDir, "Ralnerel_81").isDirectory })
        AppHost.loopUntil(1_000) { false }
        // No request for that file may reach StubServer, no file may be written beside the folder,
        // and the progress dialog must be closed.
        assertNull(StubServer.last("evil.apk"))
        assertFalse(File(app.filesDir, "evil.apk").exists())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        startGoesOn()
        // Drains every started activity, so an installer intent anywhere in the queue fails the
        // test.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.action == Intent.ACTION_VIEW })
    }
}
