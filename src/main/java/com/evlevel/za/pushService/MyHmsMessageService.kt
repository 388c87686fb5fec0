package com.evlevel.za.pushService

import com.evlevel.za.models.MyRemoteMessage
import com.evlevel.za.models.PushNotification
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

/** The HMS messaging service of the manifest: messages and new tokens go to PushHandle. */
class MyHmsMessageService : HmsMessageService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val notification = message.notification?.let { PushNotification(it.title, it.body, it.imageUrl) }
        PushHandle().handlePushMessage(MyRemoteMessage(notification, message.dataOfMap))
    }

    override fun onNewToken(token: String) {
        PushHandle().storeRegIdInPref(token)
    }
}
