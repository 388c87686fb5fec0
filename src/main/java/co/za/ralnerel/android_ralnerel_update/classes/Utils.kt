/*
 * Helpers that take an Android Context: one checks whether every listed permission is granted, the
 * other checks whether any running process at foreground importance includes this app's package.
 */
package co.za.ralnerel.android_ralnerel_update.classes

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat

class Utils {
    companion object {
        /**
         * An empty permission list yields true, because all over nothing holds; a single denied
         * permission makes the result false.
         */
        fun hasPermissions(context: Context, vararg permissions: String): Boolean = permissions.all { ActivityCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

        fun isAppIsInBackground(context: Context): Boolean {
            // Stays true unless a foreground process lists this package in its package list.
            var isInBackground = true
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.runningAppProcesses.forEach { processInfo ->
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    processInfo.pkgList.forEach { activeProcess ->
                        if (activeProcess == context.packageName) {
                            isInBackground = false
                        }
                    }
                }
            }
            return isInBackground
        }
    }
}
