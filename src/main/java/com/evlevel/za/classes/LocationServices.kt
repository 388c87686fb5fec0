package com.evlevel.za.classes

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.webkit.WebView
import com.evlevel.za.utils.Utils

/**
 * Asks every enabled location provider for updates. Each fix is stored here and, with a web view,
 * handed to the page by LocationServicesLocationListener.
 */
class LocationServices {

    companion object {
        var longitude: String = ""
        var latitude: String = ""
        private const val MIN_TIME_MS = 60_000L
        private const val MIN_DISTANCE_M = 50f
    }

    @SuppressLint("MissingPermission")
    fun getLocation(activity: Activity, webView: WebView? = null) {
        if (!Utils.hasPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION)) return
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val listener = LocationServicesLocationListener(webView)
        for (provider in locationManager.getProviders(true)) {
            // The last known fix is used at once, so the page need not wait for the next update.
            locationManager.getLastKnownLocation(provider)?.let { listener.onLocationChanged(it) }
            locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, listener)
        }
    }
}
