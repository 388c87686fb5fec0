/*
 * Dialog fragment that shows an error message given to newInstance and closes when its button is
 * tapped. The message travels in the arguments bundle, so it is still there if the fragment is
 * recreated. The companion flag apiBadRequest is shared by every instance and is cleared when the
 * user closes the popup.
 */
package com.evlevel.za.network

import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.evlevel.za.R
import com.evlevel.za.classes.ChangeColour
import com.evlevel.za.classes.Data
import com.evlevel.za.databinding.RetroPopupBinding
import com.evlevel.za.utils.Utils

class ApiPopup : DialogFragment() {
    private lateinit var dataBind: RetroPopupBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, because the dialog window hosts the root view.
        dataBind = DataBindingUtil.inflate(inflater, R.layout.retro_popup, null, false)
        return dataBind.root
    }

    override fun onStart() {
        super.onStart()
        Utils.dialogSizeChanger(dialog!!, resources.getBoolean(R.bool.isTablet))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On the first pass this holds, since DialogFragment only shows its dialog in onStart; a
        // null dialog throws here.
        if (!dialog?.isShowing!!) {
            dataBind.apiMessage.text = arguments?.getString(ERROR_MESSAGE)
            dataBind.apiClose.setOnClickListener {
                dismissAllowingStateLoss()
                // In this class, only the close button clears the flag.
                apiBadRequest = false
            }
        }
        val colour = ChangeColour()

        // Tints the close button from the current active colour; the cast fails unless the button
        // background is a StateListDrawable.
        colour.changeSolidOrStroke(dataBind.apiClose.background as StateListDrawable,
            Data.activeColor.value.toString(), false)
    }

    companion object {
        private const val ERROR_MESSAGE = "ERROR_MESSAGE"
        var apiBadRequest: Boolean = false
        @JvmStatic
        fun newInstance(
            errorMessage: String
        ): ApiPopup {
            val args = Bundle()
            args.putString(
                ERROR_MESSAGE,
                errorMessage
            )

            val fragment = ApiPopup()
            fragment.arguments = args
            return fragment
        }
    }
}
