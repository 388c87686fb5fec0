/*
 * Receives Android location fixes and stores each one as text in the shared LocationServices
 * longitude and latitude fields. When a WebView was supplied, it also pushes the pair into the
 * page's sessionStorage under the key 'location' as a JSON string. The provider and status
 * callbacks are empty.
 */
package com.evlevel.za.classes

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.webkit.WebView

class LocationServicesLocationListener(private val webView: WebView?) : LocationListener {

    override fun onLocationChanged(location: Location) {
        // Coordinates are kept as strings, so a longitude of 28.0473 is stored as "28.0473".
        LocationServices.longitude = location.longitude.toString()
        LocationServices.latitude = location.latitude.toString()
        if (webView != null) {
            if (LocationServices.longitude.isNotEmpty()) {
                webView.evaluateJavascript("var langObject = { 'longitude': '${LocationServices.longitude}', 'latitude': '${LocationServices.latitude}' };\nsessionStorage.setItem('location', JSON.stringify(langObject));\nvar retrievedObject = sessionStorage.getItem('location');\nconsole.log('retrievedObject: ', JSON.stringify(retrievedObject));", null)
            }
        }
    }

    override fun onProviderDisabled(provider: String) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}
}
