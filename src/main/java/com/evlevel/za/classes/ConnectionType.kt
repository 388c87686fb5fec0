package com.evlevel.za.classes

/**
 * The transport NetworkMonitorUtil reports; anything that is not Wi-Fi counts as Cellular.
 */
enum class ConnectionType {
    Wifi, Cellular
}
