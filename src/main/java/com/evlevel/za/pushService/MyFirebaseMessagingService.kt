package com.evlevel.za.pushService

import com.evlevel.za.models.MyRemoteMessage
import com.evlevel.za.models.PushNotification
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/** The Firebase messaging service of the manifest: messages and new tokens go to PushHandle. */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val notification = message.notification?.let { PushNotification(it.title, it.body, it.imageUrl) }
        PushHandle().handlePushMessage(MyRemoteMessage(notification, message.data))
    }

    override fun onNewToken(token: String) {
        PushHandle().storeRegIdInPref(token)
    }
}
