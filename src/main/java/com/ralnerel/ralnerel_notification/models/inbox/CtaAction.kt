package com.ralnerel.ralnerel_notification.models.inbox

/**
 * The call to action of an inbox notification: the link (actionValue), the in-app component that
 * opens it (action) and its label.
 */
data class CtaAction(
    val action: String? = null,
    val actionValue: String? = null,
    val actionText: String? = null,
)
