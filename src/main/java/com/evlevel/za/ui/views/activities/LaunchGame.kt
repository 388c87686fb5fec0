package com.evlevel.za.ui.views.activities

import android.view.View
import com.evlevel.za.R
import com.evlevel.za.classes.GetContext

/**
 * A game opened from the page runs full screen: launching one hides the app bar and the bottom bar
 * of the main screen, and leaving it shows them again. MainActivity.gameLaunched records the state.
 */
interface LaunchGame {

    fun launchGame(launched: Boolean) {
        MainActivity.gameLaunched = launched
        val activity = GetContext.context ?: return
        activity.runOnUiThread {
            val visibility = if (launched) View.GONE else View.VISIBLE
            activity.findViewById<View>(R.id.topMainNavigation)?.visibility = visibility
            activity.findViewById<View>(R.id.vuvuBottomNav)?.visibility = visibility
        }
    }
}
