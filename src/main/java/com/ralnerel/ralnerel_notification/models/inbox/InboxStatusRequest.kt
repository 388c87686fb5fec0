package com.ralnerel.ralnerel_notification.models.inbox

/**
 * Bodies of the inbox's status and delete requests, and the unread count both answer with.
 */
data class InboxStatusRequest(
    val playerId: String,
    val notificationIds: List<String>,
    val isRead: Boolean,
)

data class InboxDeleteRequest(
    val playerId: String,
    val notificationIds: List<String>,
)

data class InboxCountResponse(
    val unreadCount: Int = 0,
)
