package com.evlevel.za.ui.views.activities

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the visible part of the window: while the keyboard covers the lower part, the bottom bar
 * and the potential-return bar are hidden so they do not ride on top of it; when it closes they come
 * back as they were. The bottom bar stays hidden while a game is open.
 */
class KeyboardLayoutListener(
    private val root: View,
    private val activity: MainActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var keyboardShown = false
    private var returnBarWasVisible = false

    override fun onGlobalLayout() {
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val screenHeight = root.rootView.height
        // More than 15% of the screen hidden below the visible frame is taken as the keyboard.
        val shown = screenHeight > 0 && screenHeight - visible.bottom > screenHeight * 0.15
        if (shown == keyboardShown) {
            return
        }
        keyboardShown = shown
        val content = activity.dataBind.activityMainBar.contentLayout
        if (shown) {
            returnBarWasVisible = content.bottomPotentialReturnBar.visibility == View.VISIBLE
            content.vuvuBottomNav.visibility = View.GONE
            content.bottomPotentialReturnBar.visibility = View.GONE
        } else {
            if (!MainActivity.gameLaunched) {
                content.vuvuBottomNav.visibility = View.VISIBLE
            }
            if (returnBarWasVisible) {
                content.bottomPotentialReturnBar.visibility = View.VISIBLE
            }
        }
    }
}
