/*
 * Tests login against the stub server through the real dialogs: password login from the toolbar,
 * the login dialog releasing its observer when closed, enabling biometrics and logging in with the
 * sensor, and the refusal, no-answer and unknown-key paths. The three top-level extensions find
 * dialogs by fragment tag and are also used by the reset password tests. Each test starts logged
 * out, with a biometric manager that reports it can authenticate.
 */
package com.evlevel.za.ui.views.login

import android.hardware.biometrics.BiometricManager
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.evlevel.za.AppHost
import com.evlevel.za.R
import com.evlevel.za.classes.Data
import com.evlevel.za.ui.views.activities.MainActivity
import com.evlevel.za.utils.SharedPrefs
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import stubserver.Accounts
import stubserver.StubServer

/** The view of the dialog shown under [tag], once it is up. */
internal fun FragmentActivity.dialogView(tag: String): View? {
    // Waits up to 5 000 ms for the fragment to have a view, then reads it again; null if it never
    // appears.
    AppHost.loopUntil(5_000) { supportFragmentManager.findFragmentByTag(tag)?.view != null }
    return supportFragmentManager.findFragmentByTag(tag)?.view
}

/** The message of the error dialog shown, which is then closed. */
internal fun FragmentActivity.errorShown(): String {
    val message = dialogView("ErrorDialog")!!.requireViewById<TextView>(R.id.errorMessage).text.toString()
    (supportFragmentManager.findFragmentByTag("ErrorDialog") as DialogFragment).dismissNow()
    return message
}

/** Signs in through the login dialog, opened from the toolbar unless it is up. */
internal fun FragmentActivity.signIn(number: String, password: String) {
    // After a refused attempt the dialog may still be open, so its view is reused instead of
    // clicking the toolbar again.
    val login = supportFragmentManager.findFragmentByTag("LoginDialog")?.view
        ?: requireViewById<View>(R.id.toolbarLogin).performClick().let { dialogView("LoginDialog")!! }
    login.requireViewById<EditText>(R.id.loginMobileNumber).setText(number)
    login.requireViewById<EditText>(R.id.loginPassword).setText(password)
    login.requireViewById<View>(R.id.loginSignIn).performClick()
}

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var main: MainActivity

    private fun bioKey() = main.getSharedPreferences("BIOMETRICS_KEY", 0).getString("BIOMETRICS_KEY", null)

    private fun passSensor() {
        // The prompt may come up only after queued work runs, so it is awaited before success is
        // reported.
        AppHost.loopUntil(5_000) { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
    }

    @Before
    fun start() {
        Data.isLoggedIn.value = false
        main = AppHost.start().get()
        Shadow.extract<ShadowBiometricManager>(main.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
    }

    @Test
    fun logsInFromTheToolbarThroughTheDialog() {
        main.signIn("971234567", "Secret123")
        // Login counts as done only once both the flag and a biometric key are stored.
        assertTrue(AppHost.loopUntil { Data.isLoggedIn.value == true && bioKey() != null })
        // The typed number 971234567 is sent as 260971234567, as both the stub account and
        // Data.phoneNumber show.
        assertEquals("260971234567", Accounts.byToken(Data.accessToken)!!.userName)
        assertEquals("260971234567", Data.phoneNumber)
        assertEquals(Data.accessToken, SharedPrefs(main, SharedPrefs.AC_TOKEN).acToken)
        assertNull(main.supportFragmentManager.findFragmentByTag("LoginDialog"))
        // NO_WRAP keeps a trailing newline out of the header value.
        val basic = Base64.encodeToString("260971234567:Secret123".toByteArray(), Base64.NO_WRAP)
        assertEquals("Basic $basic", StubServer.last("/Bio/Login").header("Authorization"))
    }

    @Test
    fun aClosedLoginDialogStopsWatchingTheLogin() {
        // Reads the size of LiveData's private observer map on Data.isLoggedIn through reflection.
        fun watchers() = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
            .get(Data.isLoggedIn).let { it.javaClass.getMethod("size").invoke(it) as Int }
        val before = watchers()
        repeat(2) {
            main.requireViewById<View>(R.id.toolbarLogin).performClick()
            main.dialogView("LoginDialog")!!.requireViewById<View>(R.id.loginClose).performClick()
            AppHost.loopUntil(300) { false }
        }
        // Opening and closing twice must leave the count unchanged, so each closed dialog removes
        // the observer it added.
        assertEquals(before, watchers())
    }

    @Test
    fun enablesBiometricsAndLogsInWithThem() {
        main.signIn("971234567", "Secret123")
        AppHost.loopUntil { bioKey() != null }
        val key = bioKey()
        // Allowing biometrics is expected to lead on to the sensor prompt, whose success logs in
        // again with a new token.
        main.dialogView("BiometricEnable")!!.requireViewById<View>(R.id.biometricAllow).performClick()
        assertEquals("Enabled", main.getSharedPreferences("BIOMETRICS_ENABLED", 0).getString("BIOMETRICS_ENABLED", null))
        val token = Data.accessToken
        passSensor()
        assertTrue(AppHost.loopUntil { Data.accessToken != token })
        assertEquals(key, StubServer.last("/Vuvuzela/Bio").header("X-Bio-Key"))
        assertEquals("260971234567", Accounts.byToken(Data.accessToken)!!.userName)
    }

    @Test
    fun refusalsAndNoAnswerReachThePlayer() {
        main.signIn("971234567", "Wrong1234")
        assertEquals("Incorrect mobile number or password.", main.errorShown())
        main.signIn("970000000", "Secret123")
        assertEquals("Incorrect mobile number or password.", main.errorShown())
        main.signIn("971234567", "")
        assertEquals("Mobile number and password are required.", main.errorShown())
        // The empty password still reaches the server as "", so the app sends this case on rather
        // than stopping it itself.
        assertTrue(StubServer.last("/Authentication/Login").text().contains("\"password\":\"\""))

        // A silent stub gives no answer, which should bring up the ApiPopup dialog; silence is
        // turned off right after.
        StubServer.silent = true
        main.signIn("971234567", "Secret123")
        assertTrue(AppHost.loopUntil { main.supportFragmentManager.findFragmentByTag("ApiPopup") != null })
        StubServer.silent = false
        (main.supportFragmentManager.findFragmentByTag("LoginDialog") as DialogFragment).dismissNow()

        // commit writes synchronously, so the enabled flag and a random key the server never
        // issued are in place before the click.
        main.getSharedPreferences("BIOMETRICS_ENABLED", 0).edit().putString("BIOMETRICS_ENABLED", "Enabled").commit()
        main.getSharedPreferences("BIOMETRICS_KEY", 0).edit().putString("BIOMETRICS_KEY", UUID.randomUUID().toString()).commit()
        main.requireViewById<View>(R.id.toolbarLogin).performClick()
        main.dialogView("LoginDialog")!!.requireViewById<View>(R.id.loginBiometric).performClick()
        passSensor()
        assertEquals("Biometric login is not set up on this device. Please log in with your password.", main.errorShown())
        assertNotEquals(true, Data.isLoggedIn.value)
    }
}
