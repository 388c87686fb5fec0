/*
 * Tests the reset password dialog, opened from the login dialog's forgot password link with SMS
 * chosen: requesting a code, confirming it with a new password and then logging in with that
 * password, plus the refusals for a bad number, unequal passwords and a wrong code. requestCode
 * waits on the activity's ResetPasswordViewModel to know the code step was reached.
 */
package com.evlevel.za.ui.views.resetpassword

import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.evlevel.za.AppHost
import com.evlevel.za.R
import com.evlevel.za.classes.Data
import com.evlevel.za.objects.Preferences
import com.evlevel.za.objects.Preferences.isSynapse
import com.evlevel.za.ui.views.activities.MainActivity
import com.evlevel.za.ui.views.login.dialogView
import com.evlevel.za.ui.views.login.errorShown
import com.evlevel.za.ui.views.login.signIn
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.Accounts
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {
    private lateinit var main: MainActivity
    private lateinit var reset: View

    private fun type(id: Int, text: String) = reset.requireViewById<EditText>(id).setText(text)

    private fun requestCode(number: String): Boolean {
        type(R.id.resetCodeMobileNumber, number)
        reset.requireViewById<View>(R.id.resetPasswordSendCode).performClick()
        // currentStep reaching 3 marks that the code was sent; false means it did not get there
        // within 5 000 ms.
        val step = ViewModelProvider(main)[ResetPasswordViewModel::class.java].currentStep
        return AppHost.loopUntil(5_000) { step.get() == 3 }
    }

    private fun confirm(code: String, password: String, again: String) {
        type(R.id.resetPasswordOtpCode, code)
        // Both password fields reuse a layout with the same passwordInput id, so each is found
        // inside its own container.
        reset.requireViewById<View>(R.id.resetNewPassword).requireViewById<EditText>(R.id.passwordInput).setText(password)
        reset.requireViewById<View>(R.id.resetConfirmPassword).requireViewById<EditText>(R.id.passwordInput).setText(again)
        reset.requireViewById<View>(R.id.resetPasswordConfirm).performClick()
    }

    @Before
    fun openFromTheLoginDialog() {
        Data.isLoggedIn.value = false
        StubServer.clearRequests()
        main = AppHost.start().get()
        // The reset runs with isSynapse set; the first test turns it off again before logging in
        // with the new password.
        Preferences.customPreference(main, "isSynapse").isSynapse = true
        main.requireViewById<View>(R.id.toolbarLogin).performClick()
        main.dialogView("LoginDialog")!!.requireViewById<View>(R.id.loginForgotPassword).performClick()
        reset = main.dialogView("ResetPasswordDialog")!!
        reset.requireViewById<View>(R.id.resetCodeSelectSms).performClick()
    }

    @Test
    fun resetsThePasswordAndLogsInWithTheNewOne() {
        assertTrue(requestCode("977654321"))
        confirm(Accounts.resetCode("260977654321"), "Fresh2024", "Fresh2024")
        // Success is shown in the same error dialog, with the success label as its message.
        assertEquals(main.getString(R.string.password_reset_success_label), main.errorShown())
        assertEquals("uat.sportsbook.example", StubServer.last("/auth/users/reset-request").host)

        Preferences.customPreference(main, "isSynapse").isSynapse = false
        main.signIn("977654321", "Fresh2024")
        assertTrue(AppHost.loopUntil { Data.isLoggedIn.value == true })
        assertEquals("260977654321", Accounts.byToken(Data.accessToken)!!.userName)
    }

    @Test
    fun refusesBadInputAndShowsTheServersMessage() {
        // A 5-digit number never reaches step 3, shows the mobile number hint as the field error
        // and sends no request.
        assertTrue(!requestCode("12345"))
        assertEquals(main.getString(R.string.synapse_formHints_MobileNumber), reset.requireViewById<TextInputLayout>(R.id.resetCodeMain).error)
        assertNull(StubServer.last("/forgotten-password"))

        assertTrue(requestCode("971234567"))
        val code = Accounts.resetCode("260971234567")
        confirm(code, "Fresh2024", "Fresh2025")
        assertEquals("The passwords do not match.", main.errorShown())
        // Each digit is raised by one modulo 10, so "1239" becomes "2340": the code keeps its
        // length but can never match.
        confirm(code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""), "Fresh2024", "Fresh2024")
        assertEquals("The reset code is not valid.", main.errorShown())
    }
}
