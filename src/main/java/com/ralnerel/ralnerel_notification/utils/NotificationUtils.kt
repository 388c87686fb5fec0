/*
 * Shows in-app notification dialogs over an activity and maps a notification category to a
 * drawable icon. Both dialog methods use the same gate. The activity must be neither finishing nor
 * destroyed, and Utils.isAppIsInBackground must report a foreground process for this package. Only
 * then is a dialog fragment built through its newInstance factory and shown on the activity's
 * support fragment manager. The companion holds its own foreground check, but the dialog methods
 * call the one in Utils instead. The icon lookup builds a resource name from the category and
 * falls back to a default drawable when no drawable matches.
 */
package com.ralnerel.ralnerel_notification.utils

import android.app.ActivityManager
import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.ralnerel.ralnerel_notification.R
import com.ralnerel.ralnerel_notification.ScoreEventResponse
import com.ralnerel.ralnerel_notification.models.SegmentedPushResponse
import com.ralnerel.ralnerel_notification.ui.dialogs.PushNotificationDialog
import com.ralnerel.ralnerel_notification.ui.dialogs.ScoreEventNotificationDialog

import java.util.Locale

class NotificationUtils {

    companion object {

        /**
         * Starts from true and turns false once any process at foreground importance lists this
         * package in its package list. If no such process exists, the result stays true.
         */
        fun isAppIsInBackground(context: Context): Boolean {
            var isInBackground = true
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningProcesses = am.runningAppProcesses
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

    fun inAppPushNotificationDialog(
        context: AppCompatActivity,
        title: String?,
        description: String?,
        imageUrl: String? = null,
        url: String = "",
        component: String? = null,
        segmentedPushData:SegmentedPushResponse? = null
    ) {
        // The dialog is shown only while this app has a foreground process and the activity is
        // neither finishing nor destroyed; otherwise the call does nothing.
        context.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                if (!Utils.isAppIsInBackground(activity)) {
                    // A null title, imageUrl or description reaches the dialog as an empty text,
                    // which the dialog treats as missing.
                    PushNotificationDialog.newInstance(
                        title.orEmpty(),
                        imageUrl.orEmpty(),
                        description.orEmpty(),
                        url,
                        component,
                        "Ralnerel",
                        segmentedPushData
                    ).show(
                        activity.supportFragmentManager,
                        PushNotificationDialog.TAG
                    )
                }
            }
        }
    }

    /**
     * Uses the same gate as inAppPushNotificationDialog. A null scoreEventResponseData is passed
     * to the dialog unchanged, and the fragment is shown under a fixed tag string.
     */
    fun inAppScoreEventNotificationDialog(
        context: AppCompatActivity,
        scoreEventResponseData: ScoreEventResponse? = null,
    ) {
        context.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                if (!Utils.isAppIsInBackground(activity)) {
                    ScoreEventNotificationDialog.newInstanceScoreEvent(
                        "Ralnerel",
                        scoreEventResponseData
                    ).show(
                        activity.supportFragmentManager,
                        "ScoreEventNotificationDialog"
                    )
                }
            }
        }
    }

    interface OnButtonClickListenerInterface {
        fun onButtonClick(url: String)
    }

    fun loadLocalIcons(context: Context, category: String): Int {
        return try {
            // Hyphens and spaces become underscores, and the name is lowercased with Locale.ROOT
            // so it does not vary with the device locale; for example, "Sports-News Live" gives
            // ic_notif_sports_news_live.
            val iconName =
                "ic_notif_${category.replace("-", "_").replace(" ", "_").lowercase(Locale.ROOT)}"
            if (iconName.length > 2)
                // getIdentifier returns 0 when no drawable has that name; the default icon is
                // given then.
                context.resources.getIdentifier(
                    iconName,
                    "drawable",
                    context.packageName
                ).takeIf { it != 0 } ?: R.drawable.ic_notification_default
            else R.drawable.ic_notification_default
        } catch (e: Exception) {
            // Any exception during the lookup is printed and the default icon is returned, so the
            // caller still receives a drawable id.
            e.printStackTrace()
            R.drawable.ic_notification_default
        }
    }
}
