package com.ralnerel.ralnerel_notification.utils

import androidx.lifecycle.MutableLiveData

/**
 * What the app hands the inbox: the player and brand, the app's active colour (the LiveData itself,
 * so later colour changes reach the inbox), and the base URLs of the inbox API (apiPath), of
 * relative image links (contentPath) and of the notification hub (signalRPath). The token is empty
 * until the player has logged in.
 */
data class InboxRequestDataObject(
    val isLoggedIn: Boolean,
    val cultureCode: String,
    val playerId: String,
    val activeColor: MutableLiveData<String?>,
    val languageID: String,
    val brandCode: String,
    val apiPath: String,
    val contentPath: String,
    val signalRPath: String,
    val authorizationToken: String = "",
)
