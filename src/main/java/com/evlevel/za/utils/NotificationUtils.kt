/*
 * Shows an in-app push notification dialog only while the current activity is alive and the app is
 * in the foreground. The companion check scans running processes for a foreground one whose
 * package list holds this app's package. The dialog method checks the activity's finishing and
 * destroyed flags, then that check, then builds a PushNotificationDialog and shows it on the
 * activity's fragment manager. OnButtonClickListenerInterface carries a possibly null URL to a
 * listener.
 */
package com.evlevel.za.utils

import android.app.ActivityManager
import android.content.Context
import com.evlevel.za.classes.GetContext
import com.evlevel.za.dialogs.PushNotificationDialog
import com.evlevel.za.models.SegmentedPushResponse

class NotificationUtils {

    interface OnButtonClickListenerInterface {
        fun onButtonClick(url: String?)
    }

    companion object {

        /** Determine whether app is in the background... */
        fun isAppIsInBackground(context: Context): Boolean {
            // Starts true, so an empty process list or no foreground match counts as background.
            var isInBackground = true
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningProcesses = am.runningAppProcesses
            // Every process is scanned; a match clears the flag but does not end the loop.
            for (processInfo in runningProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (activeProcess in processInfo.pkgList) {
                        if (activeProcess == context.packageName) {
                            isInBackground = false
                        }
                    }
                }
            }
            return isInBackground
        }
    }

    /**
     * Null arguments reach the dialog as empty texts, which it treats as missing.
     */
    fun inAppPushNotificationDialog(title: String?, body: String?, imageUrl: String? = null, linkUrl: String? = null, pushReadUrl: String? = null, segmentedPushResponse: SegmentedPushResponse? = null) {
        // This returns when the activity is finishing or destroyed.
        if (GetContext.context!!.isFinishing || GetContext.context!!.isDestroyed) {
            return
        }

        if (isAppIsInBackground(GetContext.context!!)) {
            return
        }

        // orEmpty turns each null argument into "" before it reaches newInstance.
        val newDialog = PushNotificationDialog.newInstance(title.orEmpty(), imageUrl.orEmpty(), body.orEmpty(), linkUrl.orEmpty(), pushReadUrl.orEmpty(), segmentedPushResponse)
        // GetContext.context must be an activity with a supportFragmentManager; TAG names the
        // shown fragment.
        newDialog.show(GetContext.context?.supportFragmentManager!!, PushNotificationDialog.TAG)
    }
}
