package com.evlevel.za.ui.views.activities

import androidx.appcompat.widget.Toolbar
import com.evlevel.za.classes.Data

/**
 * Runs once the toolbar is laid out and keeps its height as the top spacing of the dialogs, so
 * dialogs anchored at the top open below the toolbar.
 */
class PreDrawRunnable(private val toolbar: Toolbar?) : Runnable {

    override fun run() {
        val height = toolbar?.height ?: return
        if (height > 0) {
            Data.dialogTopSpacing = height
        }
    }
}
