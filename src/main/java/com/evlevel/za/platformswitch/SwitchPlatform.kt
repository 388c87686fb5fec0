/*
 * A ViewModel that switches the app between platforms. A request for a platform other than
 * Data.currentPlatform records the new platform and flips the stored "isSynapse" preference. It
 * then publishes the new flag through isSynapseEnabled and asks the content API for navigation
 * matching that flag. The navigation result goes to a NavigationCallback, which receives the
 * language key of the user's saved selection.
 */
package com.evlevel.za.platformswitch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlevel.za.R
import com.evlevel.za.classes.Data
import com.evlevel.za.classes.GetContext
import com.evlevel.za.enums.Platform
import com.evlevel.za.network.ApiRepo
import com.evlevel.za.network.ApiRoute
import com.evlevel.za.objects.Preferences
import com.evlevel.za.utils.SharedPrefs

class SwitchPlatform : ViewModel() {

    var isSynapseEnabled: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * JvmName gives the function a distinct JVM name, because the property's own getter already
     * compiles to isSynapseEnabled().
     */
    @JvmName("isSynapseEnabledFn") fun isSynapseEnabled(): MutableLiveData<Boolean> = isSynapseEnabled

    fun switch(platform: Platform) {
        // Asking for the platform that is already current does nothing, so repeated calls do not
        // flip the preference back.
        if (Data.currentPlatform != platform) {
            Data.currentPlatform = platform
            // The stored flag is inverted, not derived from platform, so each real switch toggles
            // it once.
            Preferences.setSynapse(Preferences.customPreference(GetContext.context!!, "isSynapse"), !Preferences.isSynapse(Preferences.customPreference(GetContext.context!!, "isSynapse")))
            isSynapseEnabled.value = Preferences.isSynapse(Preferences.customPreference(GetContext.context!!, "isSynapse"))
            // The flag is read back from preferences after the write, so navigation is requested
            // for the value just stored.
            getNavigation(Preferences.isSynapse(Preferences.customPreference(GetContext.context!!, "isSynapse")))
        }
    }

    private fun getNavigation(isForSynapse : Boolean){
        val content = ApiRoute.Content(Data.userAgentPlatform)
        val contentUserAgentApiRepo = ApiRepo(content.baseUrl)
        contentUserAgentApiRepo.apiCall(
            ApiRepo(
                content.baseUrl
            ).apiService.getNavigation(content.headers,
                GetContext.context?.resources?.getString(R.string.region_code) ?: "", isForSynapse),
            NavigationCallback(
                if (SharedPrefs(
                        GetContext.context!!,
                        SharedPrefs.LANGUAGE_SELECTOR
                    ).languageSelectedType.isNullOrEmpty()
                ) {
                    // When no language has been saved in the selector preferences, the current
                    // language is passed on.
                    Data.currentLang
                } else {
                    val selectedType = SharedPrefs(
                        GetContext.context!!,
                        SharedPrefs.LANGUAGE_SELECTOR
                    ).languageSelectedType.toString()
                    // The saved value is matched against dropDownValue, and that entry's
                    // dropDownKey is passed. If nothing matches, the null key becomes the string
                    // "null".
                    Data.languageData.find {
                        it.dropDownValue == selectedType
                    }?.dropDownKey.toString()
                }
            )
        )

    }
}
