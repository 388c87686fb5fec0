package com.evlevel.za.classes

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.evlevel.za.R
import com.evlevel.za.utils.Utils
import com.evlevel.za.utils.dp

/**
 * Applies the active colour to buttons and top nav cells.
 */
class ChangeColour {

    /**
     * solid true colours the outline (outline buttons), false fills the button. hex is "#RRGGBB"
     * or "#AARRGGBB".
     */
    fun changeSolidOrStroke(drawable: StateListDrawable, hex: String, solid: Boolean) {
        Utils.changeSolidOrStroke(drawable, hex, solid)
    }

    /**
     * Colours a top nav cell; a transparent colour clears its highlight. The cell's own copy of
     * the background is changed, so other cells keep theirs.
     */
    fun setTopNavActiveColor(view: ConstraintLayout, color: String) {
        val colour = Color.parseColor(color)
        when (val background = view.background?.mutate()) {
            is LayerDrawable -> (background.findDrawableByLayerId(R.id.active_link_background) as? GradientDrawable)?.apply {
                setColor(colour)
                setStroke(2.dp, colour)
            }
            is GradientDrawable -> background.setColor(colour)
            else -> view.setBackgroundColor(colour)
        }
    }
}
