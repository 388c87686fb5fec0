/*
 * Supports the notification module with a foreground check, in-place recoloring of drawable
 * shapes, mobile-services availability checks and URL completion. The companion functions can be
 * called without an object, while the service checks and getFullUrl need a Utils instance. The
 * color helpers change the fill or stroke of a GradientDrawable directly. getFullUrl turns a
 * relative path into an absolute one by prefixing a base held elsewhere.
 */
package com.ralnerel.ralnerel_notification.utils

import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.webkit.URLUtil

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.huawei.hms.api.HuaweiApiAvailability

class Utils {

    companion object {

        fun isAppIsInBackground(context: Context): Boolean {
            var isInBackground = true
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // A null or empty process list leaves the result at true, so the app counts as being
            // in the background.
            if (!am.runningAppProcesses.isNullOrEmpty()) {
                for (processInfo in am.runningAppProcesses) {
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        for (activeProcess in processInfo.pkgList) {
                            if (activeProcess == context.packageName) {
                                isInBackground = false
                            }
                        }
                    }
                }
            }
            return isInBackground
        }

        /**
         * Recolors the first child of the state list's container state, and that child must be a
         * GradientDrawable. An Int color is used as a color value, and a String is parsed with
         * Color.parseColor, for example "#FF5722". Any other type leaves brandColor null, and the
         * !! below throws.
         */
        fun changeSolidOrStroke(
            drawable: StateListDrawable,
            color: Any,
            forStroke: Boolean
        ) {
            ((drawable.constantState as DrawableContainer.DrawableContainerState)
                .children[0] as GradientDrawable)
                .apply {
                    val brandColor = when (color) {
                        is Int -> color
                        is String -> Color.parseColor(color)
                        else -> null
                    }
                    when {
                        forStroke -> {
                            // The stroke is set 2 pixels wide.
                            setStroke(2, brandColor!!)
                        }
                        else -> {
                            setColor(brandColor!!)
                        }
                    }
                }
        }

        fun changeSolidOrStrokeGradientDrawable(
            drawable: GradientDrawable,
            color: String
        ) {
            drawable.setColor(Color.parseColor(color))
        }
    }

    fun isGooglePlayServicesAvailable(context: Context): Boolean {
        val googleApiAvailability = GoogleApiAvailabilityLight.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(context)
        return status == ConnectionResult.SUCCESS
    }

    fun isHuaweiMobileServicesAvailable(context: Context): Boolean {
        val huaweiAvailability = HuaweiApiAvailability.getInstance()
        // 0 means the services are available
        return huaweiAvailability.isHuaweiMobileServicesAvailable(context) == com.huawei.hms.api.ConnectionResult.SUCCESS
    }

    fun getFullUrl(url: String): String {
        return when (URLUtil.isValidUrl(url)) {
            true -> url
            else -> {
                InboxRequestData.cmsUrl + url
            }
        }
    }

}
