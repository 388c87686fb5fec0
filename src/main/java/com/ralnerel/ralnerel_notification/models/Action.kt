package com.ralnerel.ralnerel_notification.models

/**
 * One button of a segmented push: its text, the link it opens (actionValue) and the in-app
 * component that handles the link (action).
 */
data class Action(
    val action: String? = null,
    val actionValue: String? = null,
    val actionText: String? = null,
)
