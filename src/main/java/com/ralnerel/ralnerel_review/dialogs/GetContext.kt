package com.ralnerel.ralnerel_review.dialogs

import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/**
 * The activity the review shows its loader and popups on, held weakly so a finished activity is
 * not kept alive.
 */
object GetContext {
    private var activity: WeakReference<FragmentActivity>? = null

    fun setContext(context: FragmentActivity) {
        activity = WeakReference(context)
    }

    fun getContext(): FragmentActivity? = activity?.get()
}
