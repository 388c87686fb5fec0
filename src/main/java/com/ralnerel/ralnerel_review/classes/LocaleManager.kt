package com.ralnerel.ralnerel_review.classes

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Switches the resources of [context] (and the default locale) to [language]; with no language the
 * current default stays.
 */
class LocaleManager {
    fun setLocale(context: Context, language: String?) {
        val locale = if (language.isNullOrEmpty()) Locale.getDefault() else Locale(language)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
