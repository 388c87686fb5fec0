/*
 * A modal dialog fragment that shows a title and either a plain message or text built from an
 * ErrorResponse. newInstance puts the error, serialized to JSON by Gson, into the arguments along
 * with the title and message. onViewCreated reads them back: it prefers the message and otherwise
 * deserializes the error and picks a rendering. onStart styles the window and blocks cancelling,
 * so only the two close controls dismiss it.
 */
package com.ralnerel.ralnerel_notification.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.ralnerel.ralnerel_notification.R
import com.ralnerel.ralnerel_notification.databinding.NotificationDialogNoActionBinding
import com.ralnerel.ralnerel_notification.models.ErrorResponse
import com.ralnerel.ralnerel_notification.utils.InboxRequestData
import com.ralnerel.ralnerel_notification.utils.Utils
import java.util.Locale

internal class NoActionDialog : DialogFragment() {
    /**
     * Assigned in onCreateView, so it is only usable from onViewCreated onward.
     */
    private lateinit var binder: NotificationDialogNoActionBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binder = NotificationDialogNoActionBinding.inflate(inflater, container, false)
        binder.lifecycleOwner = viewLifecycleOwner
        return binder.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            attributes?.windowAnimations = R.style.DialogAnimation
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            val color = ColorDrawable(Color.parseColor("#CC000000"))
            // Insets the background by 50 pixels on the left, top and right, and by 0 at the
            // bottom.
            val inset = InsetDrawable(color, 50, 50, 50, 0)
            setBackgroundDrawable(inset)
        }
        // Back presses and outside touches do not close the dialog.
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val background = binder.noActionCloseButton.background as StateListDrawable
        // Falls back to "#00a826" while activeColour has no value.
        Utils.changeSolidOrStroke(background, InboxRequestData.activeColour.value ?: "#00a826", false)
        // A missing or blank title falls back to the default error title resource.
        binder.noActionTitle.text =
            arguments?.getString(NO_ACTION_TITLE).takeUnless { it.isNullOrBlank() }
                ?: getString(R.string.synapse_error_title)

        // Any non-empty message wins over the error, even one that is only whitespace.
        if (!arguments?.getString(NO_ACTION_MESSAGE).isNullOrEmpty()) {
            showGeneralMessage(arguments?.getString(NO_ACTION_MESSAGE))
        } else {
            // A null errorResponse was stored as the JSON "null", which deserializes back to null;
            // displayError accepts a null receiver.
            Gson().fromJson(arguments?.getString(NO_ACTION_ERROR), ErrorResponse::class.java).displayError()
        }

        binder.noActionClose.setOnClickListener { clickListener() }
        binder.noActionCloseButton.setOnClickListener { clickListener() }
    }

    private fun ErrorResponse?.displayError() {
        // Three cases. A message with no errors is shown as is. No errors and a blank message goes
        // through getErrorMessage. Otherwise each error's field becomes one line, and the message
        // is ignored.
        when {
            this?.message.isNullOrBlank()
                .not() && this?.errors.isNullOrEmpty() -> showGeneralMessage(this?.message)

            this?.errors.isNullOrEmpty() -> showInvalidMessage(this.getErrorMessage())
            else -> {
                this?.errors?.forEach { error ->
                    showInvalidMessage(error.field)
                }
            }
        }
    }

    private fun showInvalidMessage(message: String?) {
        // Appends rather than replaces, so several errors accumulate in one view. Each line is the
        // formatted string parsed as HTML.
        binder.noActionMessage.append(
            HtmlCompat.fromHtml(
                getString(
                    R.string.notification_invalid,
                    getString(R.string.sport_error_invalid),
                    message?.replaceFirstChar {
                        // Capitalizes only the first character, so a field "email" becomes
                        // "Email".
                        if (it.isLowerCase()) {
                            it.titlecase(Locale.getDefault())
                        } else {
                            it.toString()
                        }
                    }
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )
    }

    private fun showGeneralMessage(message: String?) {
        binder.noActionMessage.text = message
    }

    /**
     * A non-empty message is treated as the name of a string resource, not as display text.
     */
    private fun ErrorResponse?.getErrorMessage(): String = if (this?.message.isNullOrEmpty()) {
        getString(R.string.sport_api_general_error)
    } else {
        getStringResourceByName(this?.message.toString())
    }

    private fun getStringResourceByName(resourceName: String): String {
        val packageName = requireContext().packageName
        // getIdentifier returns 0 when no string resource has that name, which selects the general
        // error text.
        val resId = resources.getIdentifier(resourceName, "string", packageName)
        return if (resId == 0) {
            getString(R.string.sport_api_general_error)
        } else {
            getString(resId)
        }
    }

    private fun clickListener() {
        // Allowing state loss avoids an exception if the click lands after the state was saved.
        dismissAllowingStateLoss()
    }

    /**
     * Shows the dialog, unless a fragment tagged [TAG] is already added to the fragment manager.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the fragment under the given tag, but only when no fragment tagged TAG is already
        // present.
        if (manager.findFragmentByTag(TAG) == null) {
            manager.beginTransaction()
                .add(this, tag)
                .commitAllowingStateLoss()
        }
    }

    companion object {
        const val TAG = "NoActionDialog"
        private const val NO_ACTION_TITLE = "NO_ACTION_TITLE"
        private const val NO_ACTION_MESSAGE = "NO_ACTION_MESSAGE"
        private const val NO_ACTION_ERROR = "NO_ACTION_ERROR"

        @JvmStatic
        fun newInstance(
            errorResponse: ErrorResponse? = null,
            noActionMessage: String? = null,
            noActionTitle: String? = null
        ): NoActionDialog {
            val bundle = Bundle()
            // Gson writes a null errorResponse as "null", so the argument key is always present.
            bundle.putString(NO_ACTION_ERROR, Gson().toJson(errorResponse))
            bundle.putString(NO_ACTION_TITLE, noActionTitle)
            bundle.putString(NO_ACTION_MESSAGE, noActionMessage)
            val fragment = NoActionDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}
