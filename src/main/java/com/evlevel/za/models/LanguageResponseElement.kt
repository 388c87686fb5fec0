package com.evlevel.za.models

/**
 * One language offered in a region.
 */
data class LanguageResponseElement(
    val languageCode: String? = null,
    val translation: String? = null,
    val cultureCode: String? = null
)
