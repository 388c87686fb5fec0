package com.ralnerel.ralnerel_review.model

import androidx.lifecycle.MutableLiveData

/**
 * The player the review is shown to, as the app builds it. topColor is the app's active colour
 * (the LiveData itself); the review reads it as colorChange, and userLanguage as languageCode.
 */
data class PlayerData(
    val appVersion: String,
    val countryCode: String,
    val customerId: String,
    val firstName: String,
    val phoneNumber: String,
    val topColor: MutableLiveData<String?>,
    val userLanguage: String,
) {
    val colorChange: MutableLiveData<String?>
        get() = topColor

    val languageCode: String?
        get() = userLanguage
}
