package com.ralnerel.ralnerel_review.classes

import android.graphics.drawable.StateListDrawable
import com.ralnerel.ralnerel_notification.utils.Utils

/**
 * Recolours a button background: the fill, or with [forStroke] the outline, of the first state of
 * [drawable]. [color] is an ARGB Int or a "#hex" String. The same helper as the notification
 * package's Utils.changeSolidOrStroke, which does the work.
 */
class ChangeColour {
    fun changeSolidOrStroke(drawable: StateListDrawable, color: Any, forStroke: Boolean) {
        Utils.changeSolidOrStroke(drawable, color, forStroke)
    }
}
