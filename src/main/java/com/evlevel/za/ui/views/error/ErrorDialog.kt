/*
 * Shows a modal error popup whose title, message and button setup come from its arguments Bundle.
 * newInstance fills that Bundle, onCreateView inflates the binding, and onViewCreated reads the
 * arguments, then sets labels, click actions and button colours from Data.activeColor. onStart
 * sizes the dialog window. With CloseApp true there are two buttons: confirming finishes
 * activities and the second button only dismisses. Otherwise a single button dismisses.
 */
package com.evlevel.za.ui.views.error

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import com.evlevel.za.R
import com.evlevel.za.classes.ChangeColour
import com.evlevel.za.classes.Data
import com.evlevel.za.databinding.PopupErrorBinding
import com.evlevel.za.utils.Utils

/**
 * closeActivity lives only in the constructor, not in the arguments Bundle, so it is whatever the
 * creating code passed in; a dialog the system recreated closes its host activity instead.
 */
class ErrorDialog (
    private var closeActivity: Activity? = null
): AppCompatDialogFragment() {

    /**
     * Set in onCreateView and read in onViewCreated, so it is only valid after onCreateView has
     * run.
     */
    private lateinit var dataBind : PopupErrorBinding

    /**
     * Builds and returns a new dialog and leaves the receiver untouched; the three keys must match
     * the ones read in onViewCreated.
     */
    fun newInstance(title: String, message: String, closeApp: Boolean, closeActivity: Activity? = null): ErrorDialog {

        val bundle = Bundle()

        bundle.putString("Title", title)
        bundle.putString("Message", message)
        bundle.putBoolean("CloseApp", closeApp)

        val fragment = ErrorDialog(closeActivity)

        fragment.arguments = bundle

        return fragment

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // This local inflater, built from the fragment's context, shadows the parameter, and the
        // layout is inflated with no parent.
        val inflater = LayoutInflater.from(requireContext())

        dataBind = DataBindingUtil.inflate(inflater, R.layout.popup_error, null, false)

        return dataBind.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dataBind.errorTitle.text = arguments?.getString("Title")
        dataBind.errorMessage.text = arguments?.getString("Message")

        // A missing CloseApp key or null arguments both compare unequal to true, so they take the
        // single-button branch.
        if (arguments?.getBoolean("CloseApp") == true) {
            // errorNo is only made visible here; in the other branch its visibility stays whatever
            // the layout gives it.
            dataBind.errorNo.visibility = View.VISIBLE
            dataBind.errorClose.text = getString(R.string.exitYes)
        }
        else {
            dataBind.errorClose.text = getString(R.string.sport_button_close)
        }

        dataBind.errorClose.setOnClickListener {
            if (arguments?.getBoolean("CloseApp") == true) {
                // Finishes closeActivity, or the host activity when closeActivity is null, and the
                // activities below it in its task.
                (closeActivity ?: activity)?.finishAffinity()
            }
            else {
                dialog?.dismiss()
            }
        }

        dataBind.errorNo.setOnClickListener {
            dialog?.dismiss()
        }

        val colour = ChangeColour()
        // Both buttons must have a StateListDrawable background or the casts throw; "#439539" is
        // used whenever activeColor holds no value.
        colour.changeSolidOrStroke(dataBind.errorClose.background as StateListDrawable, Data.activeColor.value ?: "#439539", false)
        colour.changeSolidOrStroke(dataBind.errorNo.background as StateListDrawable, Data.activeColor.value ?: "#439539", true)
        // Color.parseColor throws IllegalArgumentException if activeColor holds a string it cannot
        // parse.
        dataBind.errorNo.setTextColor(Color.parseColor(Data.activeColor.value ?: "#439539"))

    }
    override fun onStart() {
        super.onStart()
        // onStart runs once the dialog exists, which the non-null assertion relies on; the size
        // depends on the isTablet resource flag.
        Utils.dialogSizeChanger(dialog!!, resources.getBoolean(R.bool.isTablet))
    }
}
