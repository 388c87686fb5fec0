/*
 * Extension helpers for filling a layout with placeholder dots, dismissing the soft keyboard and
 * matching strings against keywords. Fragment.hideKeyboard passes the fragment's view to
 * Context.hideKeyboard on its hosting activity, which hides the keyboard through that view's
 * window token.
 */
package com.evlevel.za.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment

import com.evlevel.za.R
import com.evlevel.za.classes.GetContext

fun LinearLayoutCompat.addInactiveBonusBars(inactiveBonuses:Int = 0) {
    // Adds the shortfall. With 1 child and 3 requested, the layout ends with 3.
    if (this.childCount < inactiveBonuses) {
        // The upper bound is computed once before the loop, so the views added inside it do not
        // shrink the count of passes.
        for (i in 0 until inactiveBonuses - this.childCount) {
            try {
                // add the view to the root layout
                val inflater = GetContext.context?.layoutInflater
                // attachToRoot is false, so the parent only supplies layout params and addView
                // below does the attaching.
                val view = inflater?.inflate(R.layout.balance_inactive_dot, this, false)
                this.addView(view)
            } catch (e:Exception){
            }
        }
    }
}


fun Fragment.hideKeyboard() {
    view?.let { view ->
        activity?.let { context ->
            context.hideKeyboard(view)
        }
    }
}

fun Context.hideKeyboard(view: View) {
    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun String.containsAnyOfIgnoreCase(keywords:List<String>): Boolean {
    // An empty keyword list gives false, while an empty keyword matches every string.
    return keywords.any { this.contains(it, ignoreCase = true) }

}

fun getDp(value: Int): Int = value.dp
