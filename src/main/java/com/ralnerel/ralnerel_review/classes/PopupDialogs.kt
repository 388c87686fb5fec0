package com.ralnerel.ralnerel_review.classes

import androidx.fragment.app.FragmentActivity
import com.ralnerel.ralnerel_review.dialogs.PopupDialog

/** Shows the review's message popups on [activity]. */
class PopupDialogs(private val activity: FragmentActivity) {

    /** Added with state loss allowed, so a popup after the activity saved its state is still shown. */
    fun displayPopupDialog(title: String, message: String) {
        activity.supportFragmentManager.beginTransaction()
            .add(PopupDialog(title, message), TAG)
            .commitAllowingStateLoss()
    }

    private companion object {
        const val TAG = "PopupDialog"
    }
}
