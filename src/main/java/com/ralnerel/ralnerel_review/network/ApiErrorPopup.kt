/*
 * Shows an API error in a full-width dialog that can only be closed with its close button, hiding
 * any loader first. The text comes from one of three sources, tried in order: the response's own
 * errorMessage, the plain errorString, or a string resource looked up by name. Response text and
 * resource text go through showMessage, which capitalises the value, inserts it into the invalid
 * template and renders it as HTML. The plain string is shown as is. Both inputs are constructor
 * fields, not arguments.
 */
package com.ralnerel.ralnerel_review.network

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.ralnerel.ralnerel_review.R
import com.ralnerel.ralnerel_review.databinding.ReviewDialogErrorBinding
import com.ralnerel.ralnerel_review.dialogs.DialogInitiation
import com.ralnerel.ralnerel_review.model.ErrorResponse
import java.util.Locale

class ApiErrorPopup(private val errorResponse: ErrorResponse? = null, private val errorString:String? = null) : DialogFragment() {

    private lateinit var dataBind: ReviewDialogErrorBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBind = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.review_dialog_error, null, false)
        return dataBind.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Back presses and outside touches no longer dismiss the dialog.
            isCancelable = false
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DialogInitiation().hideLoader()
        // The response message wins when present, and the raw string is used only when the
        // response has none.
        if(errorResponse?.errorMessage.isNullOrEmpty()) {
            if(errorString.isNullOrBlank()) {
                showMessage(getErrorMessage(errorResponse))
            } else {
                dataBind.errorMessage.text = errorString
            }
        } else {
            showMessage(errorResponse?.errorMessage)
        }
        dataBind.errorClose.setOnClickListener { dismissAllowingStateLoss()}
    }
    /**
     * The text is appended, so it joins any text the layout already holds; the first character is
     * title-cased, for example "timeout" becomes "Timeout".
     */
    private fun showMessage(value: String?) {
        // The two-argument fromHtml only exists from API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dataBind.errorMessage.append(Html.fromHtml(getString(R.string.invalid, value?.replaceFirstChar { char -> if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString() }), Html.FROM_HTML_MODE_LEGACY))
        } else {
            dataBind.errorMessage.append(Html.fromHtml(getString(R.string.invalid, value?.capitalize(Locale.getDefault()))))
        }
    }

    private fun getErrorMessage(error: ErrorResponse?): String {
        val strErrorId = error?.errorMessage.orEmpty()
        // The resource is looked up by name before the code check, and the check can then replace
        // it.
        var errorReturn = getStringResourceByName(strErrorId)
        // Only these error codes keep their resource text; all others fall back to the generic message
        when (error?.errorCode) {
            236, 244 -> {
            }
            else -> {
                errorReturn = getString(R.string.NoErrorDefined)
            }
        }
        return errorReturn
    }

    private fun getStringResourceByName(name: String) : String {
        val packageName = requireContext().packageName
        // getIdentifier returns 0 when no string resource has this name, and the generic message
        // is then used.
        val resId = resources.getIdentifier(name, "string", packageName)
        return if (resId == 0) {
            getString(R.string.NoErrorDefined)
        } else {
            getString(resId)
        }
    }
}
