/*
 * Shows a non-cancellable prompt that either sends the user to the app's system settings page or
 * just closes. onCreate loads the NOTIFICATIONS preferences before the view exists, onViewCreated
 * wires the two buttons, and onStart styles the window. Only the cancel button writes to those
 * preferences, through Preferences.setShowNotificationsDialog.
 */
package com.evlevel.za.dialogs

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.evlevel.za.R
import com.evlevel.za.databinding.PopupNotificationsBinding
import com.evlevel.za.objects.Preferences

class Notifications : DialogFragment() {

    private lateinit var dataBind: PopupNotificationsBinding
    /**
     * Null until onCreate runs; the cancel handler skips the write if it is still null.
     */
    private var showNotificationsDialog: SharedPreferences? = null

    companion object {
        const val TAG = "NotificationsDialog"
        fun newInstance(): Notifications {
            return Notifications()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showNotificationsDialog = Preferences.customPreference(requireContext(), "NOTIFICATIONS")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBind =
            DataBindingUtil.inflate(
                inflater,
                R.layout.popup_notifications,
                null,
                false
            )
        return dataBind.root
    }

    override fun onStart() {
        super.onStart()
        // Back presses and outside touches do not close the dialog, so the user must use one of
        // the two buttons.
        dialog?.setCancelable(false)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The inset leaves 50 px on the left and right edges undrawn, which narrows the visible
        // full-width panel.
        dialog?.window?.setBackgroundDrawable(
            InsetDrawable(ColorDrawable(Color.parseColor("#CC000000")), 50, 0, 50, 0)
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dataBind.notificationGo.setOnClickListener {
            // The package URI opens this app's own details screen in system settings, and the
            // dialog then closes without writing preferences.
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireActivity().packageName, null)))
            dismissAllowingStateLoss()
        }

        dataBind.notificationCancel.setOnClickListener {
            showNotificationsDialog?.let { preferences -> Preferences.setShowNotificationsDialog(preferences, 15) }
            dismissAllowingStateLoss()
        }
    }
}
