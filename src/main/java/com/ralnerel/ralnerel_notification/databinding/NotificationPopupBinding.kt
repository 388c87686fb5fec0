package com.ralnerel.ralnerel_notification.databinding

/**
 * notification_popup is one layout shared with the app (one file, one "layout/notification_popup_0"
 * tag), so it has one binding class: the app's, whose views (notificationOpenLink,
 * notificationTitle, notificationImage, notificationBody, notificationBell, dynamicButtons) are the
 * ones PushNotificationDialog uses. The app's mapper creates it for both dialogs.
 */
typealias NotificationPopupBinding = com.evlevel.za.databinding.NotificationPopupBinding
