/*
 * Shows a dialog asking the user to allow or skip biometric login and records the answer.
 * onCreateView inflates the binding, onViewCreated opens the preferences file and wires both
 * buttons, and onStart sizes the window once the dialog exists. Each button dismisses the dialog
 * and stores the toString of a BiometricsEnabled value under the same key. Only the allow path
 * also starts BiometricLogin's check.
 */
package com.evlevel.za.dialogs

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.evlevel.za.R
import com.evlevel.za.classes.Data
import com.evlevel.za.classes.GetContext
import com.evlevel.za.databinding.BiometricLoginBinding
import com.evlevel.za.enums.BiometricsEnabled
import com.evlevel.za.utils.BiometricLogin
import com.evlevel.za.utils.Utils

class BiometricsEnable : DialogFragment() {

    companion object {
        const val TAG = "BiometricEnable"
        fun newInstance(): BiometricsEnable {
            // An empty Bundle is attached so that arguments is non-null, though nothing here reads
            // it.
            val bundle = Bundle()
            val fragment = BiometricsEnable()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var sharedPrefs: SharedPreferences? = null
    /**
     * Used both as the preferences file name and as the key inside that file.
     */
    private val BIOMETRICS_ENABLED = "BIOMETRICS_ENABLED"
    private lateinit var dataBind: BiometricLoginBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached, so the dialog window hosts the root and
        // onStart sets its size.
        dataBind =
                DataBindingUtil.inflate(
                                inflater,
                                R.layout.biometric_login,
                                null,
                                false
                        )
        return dataBind.root
    }

    override fun onStart() {
        super.onStart()

        // The !! throws if the fragment is not shown as a dialog, since dialog is then null.
        val dialog = dialog!!
        val isTablet = resources.getBoolean(R.bool.isTablet)
        Utils.dialogSizeChanger(dialog, isTablet)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedPrefs = GetContext.getContext()!!.getSharedPreferences(BIOMETRICS_ENABLED, MODE_PRIVATE)
        // The check is started, then the dialog is dismissed, then the choice is saved; apply
        // writes to disk in the background.
        dataBind.biometricAllow.setOnClickListener {
            BiometricLogin().checkBiometricAuthentication()
            dismissAllowingStateLoss()
            sharedPrefs?.edit()?.also {
                it.putString(BIOMETRICS_ENABLED, BiometricsEnabled.Enabled.toString())
                it.apply()
            }
        }

        dataBind.biometricSkip.setOnClickListener {
            dismissAllowingStateLoss()
            sharedPrefs?.edit()?.also {
                it.putString(BIOMETRICS_ENABLED, BiometricsEnabled.Skipped.toString())
                it.apply()
            }
        }

        // Both buttons take the active color, and the two calls differ only in the final flag;
        // parseColor throws if the stored string is not a valid color.
        Utils.changeSolidOrStroke(
                dataBind.biometricAllow.background as StateListDrawable,
                Color.parseColor(Data.activeColor.value),
                false
        )
        Utils.changeSolidOrStroke(
                dataBind.biometricSkip.background as StateListDrawable,
                Color.parseColor(Data.activeColor.value),
                true
        )
        dataBind.biometricSkip.setTextColor(
                Color.parseColor(Data.activeColor.value)
        )

    }



    // Does not save any instance state
    override fun onSaveInstanceState(outState: Bundle) {}
}
