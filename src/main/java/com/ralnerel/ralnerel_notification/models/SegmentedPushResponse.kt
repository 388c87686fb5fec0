package com.ralnerel.ralnerel_notification.models

/**
 * A segmented push: a title, body and image, and one button per action.
 */
data class SegmentedPushResponse(
    val actions: List<Action>? = null,
    val imageUrl: String? = null,
    val body: String? = null,
    val title: String? = null,
)
