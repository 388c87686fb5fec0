/*
 * Shows a one-button dialog whose title and optional message come from the fragment arguments,
 * with the button tinted in the user's chosen colour. onCreateView first makes sure a colour
 * string is stored in the shared Data object, then inflates the binding that onViewCreated later
 * fills. onStart sizes the window, using a tablet flag from resources. The close button only
 * dismisses the dialog.
 */
package com.ralnerel.ralnerel_review.dialogs

import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.ralnerel.ralnerel_review.R
import com.ralnerel.ralnerel_review.classes.ChangeColour
import com.ralnerel.ralnerel_review.classes.Data
import com.ralnerel.ralnerel_review.classes.Utils
import com.ralnerel.ralnerel_review.databinding.ReviewGeneralPopupBinding

class PopupDialog() : DialogFragment() {
    private lateinit var dataBind: ReviewGeneralPopupBinding

    // Title and message are kept in the arguments, so a dialog the system recreates shows them again.
    constructor(title: String, message: String?) : this() {
        arguments = Bundle().apply {
            putString("title", title)
            putString("message", message)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With no saved colour, the accent colour is stored with its alpha masked off, for example
        // 0xFF3F51B5 becomes "#3f51b5"; nothing is stored when userData is null.
        if(Data.userData?.colorChange?.value.isNullOrEmpty()) {
            Data.userData?.colorChange?.value = String.format("#%06x", ContextCompat.getColor(requireContext(), R.color.colorAccent) and 0xFFFFFF)
        }
        dataBind =
            DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.review_general_popup, null, false)
        dataBind.platForm = Data.platform
        return dataBind.root
    }

    override fun onStart() {
        super.onStart()
        // Sizing is done here because the dialog's window exists by onStart.
        Utils.dialogSizeChanger(dialog!!, resources.getBoolean(R.bool.isTablet))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBind.apply {
            popupTitle.text = arguments?.getString("title")
            // A null message sets empty text on the view.
            popupMessage.text = arguments?.getString("message")
            popupPositive.text = getString(R.string.sport_button_close)
            popupPositive.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // With no colour available, the button keeps its layout styling; the cast expects a
            // StateListDrawable background.
            Data.userData?.colorChange?.value?.let { colour ->
                ChangeColour().changeSolidOrStroke(popupPositive.background as StateListDrawable, colour, false)
            }
        }
    }
}
