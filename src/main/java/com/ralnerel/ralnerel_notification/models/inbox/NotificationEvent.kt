package com.ralnerel.ralnerel_notification.models.inbox

/**
 * One inbox notification. createdDate is "yyyy-MM-ddTHH:mm:ss"; category picks the row icon
 * (ic_notif_<category>). isSelected is the row's selection in the inbox list only: it is never
 * sent or read by the server.
 */
data class NotificationEvent(
    val notificationId: String? = null,
    val title: String? = null,
    val message: String? = null,
    val category: String? = null,
    val imageUrl: String? = null,
    val createdDate: String? = null,
    val ctaAction: CtaAction? = null,
    var isRead: Boolean = false,
) {
    @Transient
    var isSelected: Boolean = false
}
