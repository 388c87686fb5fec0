/*
 * Converts Int dp values to pixels and sizes and places a dialing-code label beside a text field
 * inside a TextInputLayout. The helper needs measured heights. If the field is already laid out,
 * it applies the sizes at once; otherwise a one-shot listener waits for the field's next layout
 * pass and applies the same arithmetic there.
 */
package com.evlevel.za.utils

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import com.google.android.material.textfield.TextInputLayout

val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + .5F).toInt()

fun setDialingCode(editableInput: TextInputLayout, editableText: AppCompatEditText, dialingCode: AppCompatTextView) {
    when {
        // Being laid out with no pending layout request means the measured heights are current.
        ViewCompat.isLaidOut(editableText) && !editableText.isLayoutRequested -> {
            // For a layout 160 high and a field 120 high, diff is 40, giving a top margin of 43
            // and a label height of 115.
            val diff: Int = editableInput.measuredHeight - editableText.measuredHeight
            val code: ViewGroup.LayoutParams = dialingCode.layoutParams
            val margins = dialingCode.layoutParams as ViewGroup.MarginLayoutParams

            margins.topMargin = diff + 3
            code.height = editableText.height - 5

            // code and margins are the same params object, so both assignments store it again, and
            // setting layoutParams requests a new layout.
            dialingCode.layoutParams = code
            dialingCode.layoutParams = margins
        }

        else -> {
            editableText.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first makes it run once, so later layout changes leave
                    // the label alone.
                    v.removeOnLayoutChangeListener(this)

                    val diff: Int = editableInput.measuredHeight - editableText.measuredHeight
                    val code: ViewGroup.LayoutParams = dialingCode.layoutParams
                    val margins = dialingCode.layoutParams as ViewGroup.MarginLayoutParams

                    margins.topMargin = diff + 3
                    // v is editableText here, so the height matches the immediate branch.
                    code.height = v.height - 5

                    dialingCode.layoutParams = code
                    dialingCode.layoutParams = margins
                }
            })
        }
    }
}
