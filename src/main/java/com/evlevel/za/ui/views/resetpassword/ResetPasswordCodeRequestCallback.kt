/*
 * Handles the result of a reset-code request as a function value taking response, error body,
 * error flag and throwable. It hides the loader, then shows an error popup or advances the view
 * model's step. Only the response and the error body decide which happens.
 */
package com.evlevel.za.ui.views.resetpassword

import android.view.View
import androidx.cardview.widget.CardView
import com.evlevel.za.R
import com.evlevel.za.classes.GetContext
import com.evlevel.za.classes.Popups
import com.evlevel.za.models.ErrorResponse
import com.evlevel.za.models.SynapseSuccessResponse

class ResetPasswordCodeRequestCallback(
    private val loader: CardView,
    private val viewModel: ResetPasswordViewModel): (SynapseSuccessResponse?, ErrorResponse?, Boolean, Throwable?) -> Unit {

    override fun invoke(
        response: SynapseSuccessResponse?,
        errorResponse: ErrorResponse?,
        isError: Boolean,
        error: Throwable?) {
        // The loader is hidden first, on every outcome, so it never stays visible under a popup.
        loader.visibility = View.GONE

        response?.let {
            if (it.status == "Error") {
                // Popups and the resource strings need GetContext.context to be set; a null
                // context makes the !! throw.
                Popups(GetContext.context!!)
                    .displayError(GetContext.context!!.getString(R.string.login_error), it.message)
            } else {
                // Any status other than "Error" moves to step 3. A null response leaves the step
                // unchanged and shows the error body's message, or the general error.
                viewModel.currentStep.set(3)
            }
        } ?: Popups(GetContext.context!!).displayError(GetContext.context!!.getString(R.string.login_error),
            errorResponse?.message ?: GetContext.context!!.getString(R.string.GeneralError))
    }
}
