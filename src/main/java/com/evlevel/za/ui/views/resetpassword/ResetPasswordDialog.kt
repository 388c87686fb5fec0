/*
 * Drives a multi-step password reset dialog whose step is an observable integer held in an
 * activity-scoped ResetPasswordViewModel, so the layout's bindings and this fragment share the
 * same state. Step 0 offers USSD or SMS; USSD moves to step 1, which shows numbered dial
 * instructions, and SMS moves to step 2, where a mobile number is entered and a code requested.
 * The back button walks these steps in reverse. Every form field is checked through validateField,
 * which records failure as an error on the field's TextInputLayout. Click handlers read that error
 * state before showing the loader and handing a normalized phone number to the view model.
 */
package com.evlevel.za.ui.views.resetpassword

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.evlevel.za.R
import com.evlevel.za.classes.Data
import com.evlevel.za.classes.Regex
import com.evlevel.za.classes.ValidateFields
import com.evlevel.za.databinding.SynapseResetPasswordBinding
import com.evlevel.za.utils.Utils
import com.evlevel.za.utils.dp
import com.evlevel.za.utils.hideKeyboard
import com.dynatrace.android.callback.Callback
import com.google.android.material.textfield.TextInputLayout

/**
 * Must be shown as a dialog, since onStart dereferences dialog with !!.
 */
class ResetPasswordDialog : DialogFragment() {

    /**
     * Assigned in onCreateView and read by every later callback, so nothing may touch it before
     * the view is created.
     */
    private lateinit var dataBind: SynapseResetPasswordBinding

    companion object {

        /**
         * Holds the most recent instance; each newInstance call overwrites it, and it is cleared
         * when that instance is destroyed.
         */
        var resetPasswordDialog: DialogFragment? = null

        /**
         * Creates a fresh dialog and records it in resetPasswordDialog before returning it.
         */
        @JvmStatic
        fun newInstance(): ResetPasswordDialog {
            resetPasswordDialog = ResetPasswordDialog()
            return resetPasswordDialog as ResetPasswordDialog
        }


    }

    override fun onStart() {
        super.onStart()
        // Called on every start, so the sizing is reapplied after the dialog returns from the
        // background as well as on first show.
        Utils.dialogSizeChanger(dialog!!, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check matters because newInstance may already have stored a newer dialog;
        // an older instance being destroyed must not clear that newer reference.
        if (resetPasswordDialog === this) resetPasswordDialog = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = SynapseResetPasswordBinding.inflate(inflater, container, false).apply {

        // Scoped to the activity, so the view model and its step value outlive this dialog and are
        // shared with anything else using the same activity.
        resetViewModel = ViewModelProvider(requireActivity()).get(ResetPasswordViewModel::class.java)

    }.also {
        dataBind = it
        // Resets to the method-choice step each time the view is built, even though the
        // activity-scoped view model may hold a later step from a previous showing.
        dataBind.resetViewModel?.currentStep?.set(0)
    }.root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

         // The mobile number field sits under the dialing code label, so its start padding must
         // equal the label's measured width plus 10.dp; e.g. a 120 px label gives a start padding
         // of 120 + 10.dp. If the label is not measured yet, the width would read 0, so the work
         // waits for layout.
         if (ViewCompat.isLaidOut(dataBind.resetCodeDialingCode) && !dataBind.resetCodeDialingCode.isLayoutRequested) {
             val dialingCodeWidth = dataBind.resetCodeDialingCode.measuredWidth
             dataBind.resetCodeMobileNumber.setPadding(dialingCodeWidth + 10.dp, 10.dp, 0, 10.dp)

         }
        else {
             dataBind.resetCodeDialingCode.addOnLayoutChangeListener(object :
                 View.OnLayoutChangeListener {
                 override fun onLayoutChange(
                     v: View?,
                     left: Int,
                     top: Int,
                     right: Int,
                     bottom: Int,
                     oldLeft: Int,
                     oldTop: Int,
                     oldRight: Int,
                     oldBottom: Int
                 ) {
                     // Removed first so the padding is applied only once, on the first layout
                     // pass, and later layout changes do not keep adding work.
                     dataBind.resetCodeDialingCode.removeOnLayoutChangeListener(this)

                     val dialingCodeWidth = dataBind.resetCodeDialingCode.measuredWidth
                     dataBind.resetCodeMobileNumber.setPadding(dialingCodeWidth + 10.dp, 10.dp, 0, 10.dp)
                 }
             })
         }

        dataBind.resetPasswordTitle.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // These three calls only install listeners and styling; nothing is sent until the user
        // taps a button.
        handleCodeRequestMethod()
        handleCodeRequest()
        handlePasswordReset()

        dataBind.resetPasswordBack.setOnClickListener {
            // Steps 1 and 3 step back by a fixed mapping, while step 2 returns to the method
            // choice only when USSD is offered, since otherwise step 2 is the first screen and
            // back closes the dialog; any other value is ignored.
            when (dataBind.resetViewModel?.currentStep?.get()) {
                1 -> {
                    dataBind.resetViewModel?.currentStep?.set(0)
                }

                2 -> {
                    if (Data.allNavData?.features?.requireMobileAppEnableUssd == true) {
                        dataBind.resetViewModel?.currentStep?.set(0)
                    } else {
                        dismissAllowingStateLoss()
                    }
                }

                3 -> dataBind.resetViewModel?.currentStep?.set(2)
            }
        }


        // Without USSD the method choice is skipped and the dialog opens directly on step 2,
        // overriding the reset to 0 made in onCreateView.
        if (Data.allNavData?.features?.requireMobileAppEnableUssd == true) {
            dataBind.resetCodeSelectUssd.visibility = View.VISIBLE
        } else {
            dataBind.resetViewModel?.currentStep?.set(2)
        }

        // Each configured step becomes a numbered line: index 0 is shown as "1", index 1 as "2",
        // and so on. The text is the resource string whose key matches the step ignoring case, or
        // the step itself when no key matches.
        Data.allNavData?.developerOptions?.ussdOptions?.steps?.forEachIndexed { index, step ->
            val ussdStepTextView = AppCompatTextView(requireContext())
            dataBind.resetCodeUssdOptions.addView(ussdStepTextView.apply {
                text = getString(
                    R.string.synapse_steps_format,
                    "${index + 1}",
                    Data.synapseResourceStrings?.resourceStringInfo?.firstOrNull {
                        it.key.equals(
                            step,
                            true
                        )
                    }?.text
                        ?: step
                )
            })
        }

        // Resolves only the first step, using the same case-insensitive lookup and fallback as the
        // numbered list above.
        dataBind.resetPasswordUSSD.text = Data.synapseResourceStrings?.resourceStringInfo?.firstOrNull {
            it.key.equals(
                Data.allNavData?.developerOptions?.ussdOptions?.steps?.get(0),
                true
            )
        }?.text
            ?: Data.allNavData?.developerOptions?.ussdOptions?.steps?.get(0)
    }

    /**
     * Only installs the click handler on resetPasswordUSSD; it is called from the USSD option, so
     * that view does nothing until the user has chosen USSD.
     */
    private fun getUSSD() {
        dataBind.resetPasswordUSSD.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            // The dial code is URI-encoded so characters such as '#' survive inside the tel: URI
            // instead of being read as a fragment.
            intent.data = Uri.parse("tel:" + Uri.encode(Data.allNavData?.developerOptions?.ussdOptions?.dialCode))

            // Above API level M the dialer is opened directly; on M and below the CALL_PHONE
            // permission is checked first and requested if missing, in which case no dialer opens
            // on that tap.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                startActivity(intent)
            } else if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CALL_PHONE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.CALL_PHONE),
                    9
                )
            } else {
                startActivity(intent)
            }
        }
    }


    private fun handleCodeRequestMethod() {
        // Must be a string that Color.parseColor accepts, otherwise the parse calls below throw
        // IllegalArgumentException.
        val activeColor = Data.activeColor.value
        val drawableUssd = AppCompatResources.getDrawable(requireContext(), R.drawable.synapse_ussd)?.let {
            // Wrapped through DrawableCompat so the tint is applied through the compat path on
            // every API level.
            DrawableCompat.wrap(it)
        }
        drawableUssd?.let { DrawableCompat.setTint(it, Color.parseColor(activeColor)) }
        // Places the tinted method icon at the start and the arrow at the end, following layout
        // direction because the relative variant is used.
        dataBind.resetCodeSelectUssd.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawableUssd,
            null, ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_arrow_right
            ), null
        )
        val drawableSms = AppCompatResources.getDrawable(requireContext(), R.drawable.synapse_sms)?.let {
            DrawableCompat.wrap(it)
        }
        drawableSms?.let { DrawableCompat.setTint(it, Color.parseColor(activeColor)) }
        dataBind.resetCodeSelectSms.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawableSms,
            null,
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_arrow_right
            ),
            null
        )

        dataBind.resetCodeSelectUssd.setOnClickListener {
            getUSSD()
            // The dial handler is installed before the step changes, so the USSD view is already
            // clickable when step 1 is displayed.
            dataBind.resetViewModel?.currentStep?.set(1)

        }
        dataBind.resetCodeSelectSms.setOnClickListener {
            dataBind.resetViewModel?.currentStep?.set(2)
        }
    }

    private fun handleCodeRequest() {

        // Focus colours the dialing code with the active colour only when the field has no error,
        // so the error colour set by validateFields stays until the input becomes valid; losing
        // focus always restores the fixed neutral colour.
        dataBind.resetCodeMobileNumber.setOnFocusChangeListener { view, _ ->
            if (view.isFocused) {
                if (dataBind.resetCodeMain.isErrorEnabled) return@setOnFocusChangeListener
                dataBind.resetCodeDialingCode.setTextColor(Color.parseColor(Data.activeColor.value))
            } else {
                dataBind.resetCodeDialingCode.setTextColor(Color.parseColor("#333333"))
            }
        }

        // All four states map to the same active colour, so whichever state matches first, the
        // hint colour is unchanged.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_pressed)
        )

        val colorStateList = ColorStateList(
            states,
            intArrayOf(
                Color.parseColor(Data.activeColor.value.toString()),
                Color.parseColor(Data.activeColor.value.toString()),
                Color.parseColor(Data.activeColor.value.toString()),
                Color.parseColor(Data.activeColor.value.toString()),
            )
        )

        with(dataBind.resetCodeMain) {
            this.hintTextColor = colorStateList
            this.setBoxStrokeColor(Color.parseColor(Data.activeColor.value.toString()))
        }
        with(dataBind.resetPasswordOtpMain) {
            this.hintTextColor = colorStateList
            this.setBoxStrokeColor(Color.parseColor(Data.activeColor.value.toString()))
        }

        with(dataBind.resetNewPassword.passwordInputLayout) {
            this.hintTextColor = colorStateList
            this.setBoxStrokeColor(Color.parseColor(Data.activeColor.value.toString()))
        }

        with(dataBind.resetConfirmPassword.passwordInputLayout) {
            this.hintTextColor = colorStateList
            this.setBoxStrokeColor(Color.parseColor(Data.activeColor.value.toString()))
        }
        // The cast requires both buttons' backgrounds to be StateListDrawable, otherwise a
        // ClassCastException is thrown here.
        Utils.changeSolidOrStroke(
            dataBind.resetPasswordSendCode.background as StateListDrawable,
            Data.activeColor.value.toString(), false
        )

        Utils.changeSolidOrStroke(
            dataBind.resetPasswordConfirm.background as StateListDrawable,
            Data.activeColor.value.toString(), false
        )

        dataBind.resetPasswordSendCode.setOnClickListener {

            // Installed on the first tap so the field is checked live only after the user has
            // tried to submit; each keystroke then updates the error and the dialing code colour.
            dataBind.resetCodeMobileNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    validateField(
                        dataBind.resetCodeMobileNumber.text,
                        dataBind.resetCodeMain,
                        getString(R.string.synapse_template_field_mobile_number_hint),
                        getString(R.string.synapse_formHints_MobileNumber),
                        Regex.MOBILE
                    )
                    if (dataBind.resetCodeMain.isErrorEnabled) return
                    dataBind.resetCodeDialingCode.setTextColor(Color.parseColor(Data.activeColor.value))
                }

                override fun afterTextChanged(s: Editable?) {}
            })


            validateField(
                dataBind.resetCodeMobileNumber.text,
                dataBind.resetCodeMain,
                getString(R.string.synapse_template_field_mobile_number_hint),
                getString(R.string.synapse_formHints_MobileNumber),
                Regex.MOBILE
            )

            // validateField's return value is not used; its outcome is read back from
            // isErrorEnabled on the layout.
            if (dataBind.resetCodeMain.isErrorEnabled) return@setOnClickListener
            dataBind.resetPasswordLoader.visibility = View.VISIBLE
            hideKeyboard(this)


            // Strip a leading trunk zero and/or the country code from the entered number
            val mobileNumber = dataBind.resetCodeMobileNumber.text.toString()
            // With a dialing code of "+27", "0821234567" and "270821234567" both become
            // "821234567", and "27821234567" does too. Order matters: the lone "0" check runs
            // first, so only one leading zero is removed.
            val dialingCode = getString(R.string.dialing_code).substringAfter("+")
            val number = when {
                mobileNumber.startsWith("0") -> mobileNumber.removePrefix("0")
                mobileNumber.startsWith("$dialingCode" + "0") -> mobileNumber.removePrefix("$dialingCode" + "0")
                mobileNumber.startsWith(dialingCode) -> mobileNumber.removePrefix(dialingCode)
                else -> mobileNumber
            }

            // The prefix sent is taken from the dialing code view's text, while the stripping
            // above uses the string resource, so the two must hold the same code for the result to
            // be well formed.
            dataBind.resetViewModel?.resetPasswordCodeRequest("${dataBind.resetCodeDialingCode.text.toString().substringAfter("+")}$number", dataBind.resetPasswordLoader)
        }

    }

    /**
     * Only sets hints and installs the confirm handler; the reset itself runs when the confirm
     * button is tapped.
     */
    private fun handlePasswordReset() {
        dataBind.resetNewPassword.passwordInputLayout.hint = getString(R.string.synapse_new_password)
        dataBind.resetConfirmPassword.passwordInputLayout.hint = getString(R.string.synapse_confirm_password)

        dataBind.resetPasswordConfirm.setOnClickListener {
            dataBind.resetPasswordOtpCode.addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(editable: Editable) {

                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

            })


            // As with the mobile number, live validation of both password fields starts only after
            // the first confirm tap.
            dataBind.resetNewPassword.passwordInput.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    validateField(
                        dataBind.resetNewPassword.passwordInput.text,
                        dataBind.resetNewPassword.passwordInputLayout,
                        getString(R.string.synapse_formHints_Password),
                        getString(R.string.synapse_formErrors_Password),
                        Regex.PASSWORD
                    )
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            dataBind.resetConfirmPassword.passwordInput.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    validateField(
                        dataBind.resetConfirmPassword.passwordInput.text,
                        dataBind.resetConfirmPassword.passwordInputLayout,
                        getString(R.string.synapse_formHints_Password),
                        getString(R.string.synapse_formErrors_Password),
                        Regex.PASSWORD
                    )
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            // All three fields are validated before the combined check, so every invalid field
            // shows its error at once rather than only the first one.
            validateField(
                dataBind.resetPasswordOtpCode.text,
                dataBind.resetPasswordOtpMain,
                "PIN Code is required",
                "Please enter a valid PIN number",
                Regex.PIN
            )

            validateField(
                dataBind.resetNewPassword.passwordInput.text,
                dataBind.resetNewPassword.passwordInputLayout,
                getString(R.string.synapse_formHints_Password),
                getString(R.string.synapse_formErrors_Password),
                Regex.PASSWORD
            )
            // The confirm field is checked against the same pattern as the new password; this
            // method does not compare the two values and passes both to resetPassword.
            validateField(
                dataBind.resetConfirmPassword.passwordInput.text,
                dataBind.resetConfirmPassword.passwordInputLayout,
                getString(R.string.synapse_formHints_Password),
                getString(R.string.synapse_formErrors_Password),
                Regex.PASSWORD
            )

            if (dataBind.resetPasswordOtpMain.isErrorEnabled || dataBind.resetNewPassword.passwordInputLayout.isErrorEnabled || dataBind.resetConfirmPassword.passwordInputLayout.isErrorEnabled) return@setOnClickListener
            dataBind.resetPasswordLoader.visibility = View.VISIBLE
            hideKeyboard(this)


            // Reads the mobile number from the earlier step's field and normalizes it exactly as
            // the code request does, so both calls send the same number.
            val mobileNumber = dataBind.resetCodeMobileNumber.text.toString()
            val dialingCode = getString(R.string.dialing_code).substringAfter("+")
            val number = when {
                mobileNumber.startsWith("0") -> mobileNumber.removePrefix("0")
                mobileNumber.startsWith("$dialingCode" + "0") -> mobileNumber.removePrefix("$dialingCode" + "0")
                mobileNumber.startsWith(dialingCode) -> mobileNumber.removePrefix(dialingCode)
                else -> mobileNumber
            }

            dataBind.resetViewModel?.resetPassword(
                dataBind.resetNewPassword.passwordInput.text.toString(),
                dataBind.resetConfirmPassword.passwordInput.text.toString(),
                "${dataBind.resetCodeDialingCode.text.toString().substringAfter("+")}$number",
                dataBind.resetPasswordOtpCode.text.toString(),
                dataBind.resetPasswordLoader,
                this
            )

        }


    }


    /**
     * Empty input gets the required message, input matching the project's own Regex type clears
     * the error and returns true, and anything else gets the invalid message. For example, an
     * empty PIN yields "PIN Code is required", while a non-matching one yields the invalid-PIN
     * message.
     */
    private fun validateField(
        value: Editable?,
        errorContainer: TextInputLayout,
        requiredMessage: String,
        invalidMessage: String,
        regex: Regex
    ): Boolean {
        return when {
            TextUtils.isEmpty(value) -> {
                validateFields(errorContainer, requiredMessage)
                false
            }

            // value is known to be non-empty here, so toString gives the entered text.
            ValidateFields.validate(regex, value.toString()) -> {
                errorContainer.isErrorEnabled = false
                true
            }

            else -> {
                validateFields(errorContainer, invalidMessage)
                false
            }
        }
    }

    /**
     * Besides setting the error, a failing mobile number field also turns the dialing code label
     * to a fixed error colour, so the prefix matches the field's error state.
     */
    private fun validateFields(input: TextInputLayout, message: String) {
        when (input.id) {
            R.id.resetCodeMain -> dataBind.resetCodeDialingCode.setTextColor(Color.parseColor("#AF001F"))
        }
        with(input) {
            // The error is enabled before the message is set, so the layout shows the message
            // immediately.
            isErrorEnabled = true
            error = message
        }
    }

}
