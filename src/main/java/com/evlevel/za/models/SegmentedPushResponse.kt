package com.evlevel.za.models

/**
 * A segmented push message, read from the push data; each action becomes a button.
 */
data class SegmentedPushResponse(
    val actions: List<Action?>? = null,
    val imageUrl: String? = null,
    val messageLanguage: String? = null,
    val body: String? = null,
    val title: String? = null,
    val notificationIcon: String? = null,
    val notificationType: String? = null
)
