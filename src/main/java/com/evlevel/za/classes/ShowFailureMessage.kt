package com.evlevel.za.classes

import com.evlevel.za.R
import com.evlevel.za.network.ApiPopup

/**
 * Tells the player a request got no answer: hides the loader and shows the API popup, once until
 * it is closed.
 */
class ShowFailureMessage {

    fun show() {
        val activity = GetContext.context ?: return
        Popups(activity).hideLoader()
        if (!ApiPopup.apiBadRequest) {
            ApiPopup.apiBadRequest = true
            ApiPopup.newInstance(activity.getString(R.string.GeneralError))
                .show(activity.supportFragmentManager, "ApiPopup")
        }
    }
}
