package com.ralnerel.ralnerel_notification.models

/**
 * What the notification dialogs hand to PushNotificationDialog.OnOpenLinkClickListener when a link
 * is tapped.
 */
data class PushNotificationData(
    val title: String? = null,
    val image: String? = null,
    val description: String? = null,
    val url: String? = null,
    val component: String? = null,
)
