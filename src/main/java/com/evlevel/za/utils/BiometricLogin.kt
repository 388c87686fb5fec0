package com.evlevel.za.utils

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.evlevel.za.R
import com.evlevel.za.classes.GetContext
import com.evlevel.za.ui.views.login.LoginViewModel
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Biometric login: the device's advertising id identifies it to the biometric routes, and a
 * passed biometric check logs in with the stored biometric key.
 */
class BiometricLogin {

    companion object {
        /**
         * Empty until getGoogleAdIdAsync has read the id.
         */
        var advertId: String = ""
    }

    /**
     * Shows the system biometric prompt over the current activity when the device can
     * authenticate; success logs the player in.
     */
    fun checkBiometricAuthentication() {
        val activity = GetContext.context ?: return
        if (BiometricManager.from(activity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) != BiometricManager.BIOMETRIC_SUCCESS) return

        val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    LoginViewModel().playerBioEnabledLogin()
                }
            })
        prompt.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(R.string.biometric_title))
                .setSubtitle(activity.getString(R.string.biometric_subtitle))
                .setNegativeButtonText(activity.getString(R.string.cancel))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                .build()
        )
    }

    /**
     * Reads the advertising id off the main thread into advertId. Without Play services the id
     * stays as it was.
     */
    fun getGoogleAdIdAsync(): Deferred<String> {
        val context = GetContext.context?.applicationContext
        return CoroutineScope(Dispatchers.IO).async {
            try {
                if (context != null) {
                    AdvertisingIdClient.getAdvertisingIdInfo(context).id?.let { advertId = it }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            advertId
        }
    }
}
