package com.evlevel.za.enums

/**
 * The push service that delivers messages on this device: Firebase when Play services are
 * present, otherwise Huawei.
 */
enum class PushType {
    FIREBASE_MESSAGING_SERVICE, HMS_MESSAGING_SERVICE
}
