/*
 * Handles the result of the final password-reset request in the same shape as the code-request
 * callback. A response with status "Error" shows its message in an error popup. Any other response
 * closes the reset dialog and reports success through the same popup, under the login_error title
 * with the success label as its text. With no response, the error body's message or the general
 * error string is shown.
 */
package com.evlevel.za.ui.views.resetpassword

import android.view.View
import androidx.cardview.widget.CardView
import com.evlevel.za.R
import com.evlevel.za.classes.GetContext
import com.evlevel.za.classes.Popups
import com.evlevel.za.models.ErrorResponse
import com.evlevel.za.models.SynapseSuccessResponse

class ResetPasswordResetCallback(
    private val loader: CardView,
    private val dialog: ResetPasswordDialog?): (SynapseSuccessResponse?, ErrorResponse?, Boolean, Throwable?) -> Unit {

    override fun invoke(
        response: SynapseSuccessResponse?,
        errorResponse: ErrorResponse?,
        isError: Boolean,
        error: Throwable?) {
        // Hidden before any branch, so every outcome clears the loader.
        loader.visibility = View.GONE

        response?.let {
            if (it.status == "Error") {
                Popups(GetContext.context!!)
                    .displayError(GetContext.context!!.getString(R.string.login_error), it.message)
            } else {
                // dismissAllowingStateLoss closes the dialog even after its state has been saved,
                // where a plain dismiss would throw; a null dialog is skipped.
                dialog?.dismissAllowingStateLoss()
                Popups(GetContext.context!!)
                    .displayError(GetContext.context!!.getString(R.string.login_error), GetContext.context?.getString(R.string.password_reset_success_label) ?: "")
            }
        } ?: Popups(GetContext.context!!).displayError(GetContext.context!!.getString(R.string.login_error),
            errorResponse?.message ?: GetContext.context!!.getString(R.string.GeneralError))
    }
}
