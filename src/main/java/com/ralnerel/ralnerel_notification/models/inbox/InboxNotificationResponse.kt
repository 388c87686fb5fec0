package com.ralnerel.ralnerel_notification.models.inbox

/**
 * One page of the player's inbox, newest first. page is the page index the list has been loaded up
 * to, totalCount the number of notifications matching the request's dates, unreadCount the
 * player's unread notifications in the whole inbox.
 */
data class InboxNotificationResponse(
    val notifications: ArrayList<NotificationEvent> = ArrayList(),
    var page: Int = 0,
    var totalCount: Int = 0,
    val unreadCount: Int = 0,
)
