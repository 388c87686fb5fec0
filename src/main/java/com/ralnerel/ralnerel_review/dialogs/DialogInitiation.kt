package com.ralnerel.ralnerel_review.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.ralnerel.ralnerel_review.R

/**
 * The loader shown while a review is being sent, on the activity of GetContext. One loader at a
 * time: displaying again while one is up does nothing.
 */
class DialogInitiation {

    companion object {
        private var loader: Dialog? = null
    }

    fun displayLoader() {
        val activity = GetContext.getContext() ?: return
        if (activity.isFinishing || activity.isDestroyed || loader?.isShowing == true) return
        loader = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.review_loader)
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    fun hideLoader() {
        loader?.let {
            if (it.isShowing) it.dismiss()
        }
        loader = null
    }
}
