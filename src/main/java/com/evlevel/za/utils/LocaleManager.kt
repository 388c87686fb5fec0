/*
 * Applies a language code as the default locale and to one context's resources, so its later
 * resource lookups use that language.
 */
package com.evlevel.za.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Switches the app's resources to a language code such as "en".
 */
class LocaleManager {

    fun setLocale(context: Context, language: String?) {
        // A null code returns before any change.
        val locale = Locale(language ?: return)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }
}
