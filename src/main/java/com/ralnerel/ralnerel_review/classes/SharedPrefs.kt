package com.ralnerel.ralnerel_review.classes

import android.content.Context
import android.content.SharedPreferences

/**
 * The review's stored state: whether the review may still be shown (true until one is submitted)
 * and how many times the app has asked to show it.
 */
class SharedPrefs(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    var shouldShowReview: Boolean
        get() = prefs.getBoolean(SHOULD_SHOW_REVIEW, true)
        set(value) = prefs.edit().putBoolean(SHOULD_SHOW_REVIEW, value).apply()

    var launchCounter: Int
        get() = prefs.getInt(LAUNCH_COUNTER, 0)
        set(value) = prefs.edit().putInt(LAUNCH_COUNTER, value).apply()

    private companion object {
        const val PREFS_NAME = "ralnerel_review"
        const val SHOULD_SHOW_REVIEW = "shouldShowReview"
        const val LAUNCH_COUNTER = "launchCounter"
    }
}
