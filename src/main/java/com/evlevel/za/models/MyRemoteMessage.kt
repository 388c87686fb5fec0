package com.evlevel.za.models

/**
 * A push message from either push service, reduced to what the app reads.
 */
data class MyRemoteMessage(
    val notification: PushNotification?,
    val data: Map<String, String>
)
