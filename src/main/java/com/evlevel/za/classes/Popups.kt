package com.evlevel.za.classes

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.FragmentActivity
import com.evlevel.za.R
import com.evlevel.za.ui.views.error.ErrorDialog

/**
 * Shows the login loader and error dialogs over the given activity. The loader is kept in the
 * companion, so any Popups instance can hide the one another instance showed.
 */
class Popups(private val context: Context?) {

    companion object {
        private var loader: Dialog? = null
    }

    fun displayLoader() {
        val activity = context as? Activity ?: GetContext.context ?: return
        if (loader?.isShowing == true) return
        loader = Dialog(activity).apply {
            setContentView(R.layout.login_progress_loader)
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    fun hideLoader() {
        if (loader?.isShowing == true) loader?.dismiss()
        loader = null
    }

    /**
     * closeApp true turns the close button into an exit that finishes the activity's task.
     */
    fun displayError(title: String, message: String, closeApp: Boolean = false) {
        val activity = context as? FragmentActivity ?: GetContext.context ?: return
        ErrorDialog().newInstance(title, message, closeApp, activity)
            .show(activity.supportFragmentManager, "ErrorDialog")
    }
}
