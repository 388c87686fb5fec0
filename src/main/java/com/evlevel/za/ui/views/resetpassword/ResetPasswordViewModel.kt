package com.evlevel.za.ui.views.resetpassword

import androidx.cardview.widget.CardView
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.evlevel.za.R
import com.evlevel.za.network.ApiRepo
import com.evlevel.za.network.ApiRoute
import com.evlevel.za.ui.views.home.HomeFragment

/**
 * Drives the Synapse reset-password dialog: currentStep is the step on screen (0 choose SMS or
 * USSD, 1 USSD, 2 mobile number, 3 code and new password), and the two requests go to the site the
 * player uses.
 */
class ResetPasswordViewModel : ViewModel() {

    val currentStep: ObservableField<Int> = ObservableField(0)

    /**
     * Asks the site to send a reset code to username (dialing code and number); on success the
     * callback moves to step 3.
     */
    fun resetPasswordCodeRequest(username: String, loader: CardView) {
        setResetDomain()
        val apiEndPoint = ApiRoute.ResetPasswordCode(username, loader.context.getString(R.string.region_code))
        ApiRepo(apiEndPoint.baseUrl).apiCall(
            ApiRepo(apiEndPoint.baseUrl).apiService.resetPasswordCodeRequest(apiEndPoint.headers, apiEndPoint.body),
            ResetPasswordCodeRequestCallback(loader, this)
        )
    }

    /**
     * Sets the new password with the code (token) the player received; on success the callback
     * closes the dialog.
     */
    fun resetPassword(
        password: String,
        confirmPassword: String,
        username: String,
        token: String,
        loader: CardView,
        dialog: ResetPasswordDialog?
    ) {
        setResetDomain()
        val apiEndPoint = ApiRoute.ResetPassword(
            password,
            confirmPassword,
            username,
            token,
            loader.context.getString(R.string.region_code)
        )
        ApiRepo(apiEndPoint.baseUrl).apiCall(
            ApiRepo(apiEndPoint.baseUrl).apiService.resetPassword(apiEndPoint.headers, apiEndPoint.body),
            ResetPasswordResetCallback(loader, dialog)
        )
    }

    /**
     * The reset requests go to the site shown in the web view, where the player logs in.
     */
    private fun setResetDomain() {
        ApiRoute.resetDomain = HomeFragment.siteRoot()
    }
}
