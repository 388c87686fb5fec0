/*
 * Reports whether a network is available, and of what type, through the result callback that the
 * caller sets. register() picks a mechanism by API level: on API 28 and above it registers a
 * default-network callback on ConnectivityManager, and below that a CONNECTIVITY_ACTION broadcast
 * receiver. unregister() undoes whichever one was used, guided by the stored callback and the
 * shared isRegistered flag. hasNetwork() is a separate one-off check of the active network. result
 * must be assigned before register() is called, since register can invoke it straight away.
 */
package com.evlevel.za.classes

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build

class NetworkMonitorUtil(private val context: Context) {
    /**
     * Called with (false, null) when no network is available, and with (true, Wifi or Cellular)
     * otherwise. Because it is lateinit, reading it before it is assigned throws.
     */
    lateinit var result: ((isAvailable: Boolean, type: ConnectionType?) -> Unit)
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    fun register() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Gives an initial "no network" report when there is no active network at
            // registration, because the callback below reports only through onLost and
            // onCapabilitiesChanged.
            if (cm.activeNetwork == null) result.invoke(false, null)
            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onLost(network: Network) {
                    super.onLost(network)
                    result.invoke(false, null)
                }

                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    super.onCapabilitiesChanged(network, networkCapabilities)
                    // Any transport other than Wi-Fi, such as Ethernet or VPN, is reported as
                    // Cellular.
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) result.invoke(
                        true, ConnectionType.Wifi
                    )
                    else result.invoke(true, ConnectionType.Cellular)
                }
            }
            cm.registerDefaultNetworkCallback(networkCallback!!)
        } else {
            val filter = IntentFilter()
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            context.registerReceiver(networkChangeReceiver, filter)
        }
        // isRegistered lives in the companion object, so every instance of this class shares it.
        isRegistered = true
    }


    fun unregister() {
        // Below API 28 register() used the broadcast receiver, so no callback is kept there.
        if (networkCallback != null || (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && isRegistered)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val cm =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                cm!!.unregisterNetworkCallback(networkCallback!!)
            } else {
                context.unregisterReceiver(networkChangeReceiver)
            }
            isRegistered = false
        }
    }

    // True only for a validated internet connection over cellular or Wi-Fi
    fun hasNetwork(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A null capabilities object, as when there is no active network, counts as no
            // network.
            val capabilities = cm!!.getNetworkCapabilities(cm.activeNetwork) ?: return false
            if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
            ) return true
            else return false
        } else {
            // Below API 23, any active network that is connected or connecting counts, with no
            // validation check.
            val networkInfo = cm!!.activeNetworkInfo
            if (networkInfo == null || !networkInfo.isConnectedOrConnecting) return false
        }
        return true
    }

    /**
     * Used only below API 28. On each connectivity broadcast it reads the active network's legacy
     * type, mapping TYPE_WIFI to Wifi, any other type to Cellular, and no active network to
     * (false, null).
     */
    private val networkChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val cm =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val networkInfo = cm!!.activeNetworkInfo
            if (networkInfo != null) {
                if (networkInfo.type == ConnectivityManager.TYPE_WIFI) result.invoke(
                    true, ConnectionType.Wifi
                )
                else result.invoke(true, ConnectionType.Cellular)
            } else result.invoke(false, null)
        }
    }
    companion object {
        var isRegistered = false
    }
}
