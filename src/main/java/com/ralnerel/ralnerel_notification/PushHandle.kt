package com.ralnerel.ralnerel_notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.push.HmsMessaging
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.microsoft.signalr.HubConnectionState
import com.microsoft.signalr.TransportEnum
import com.ralnerel.ralnerel_notification.models.inbox.InboxNotificationResponse
import com.ralnerel.ralnerel_notification.models.inbox.NotificationEvent
import com.ralnerel.ralnerel_notification.ui.dialogs.PushNotificationDialog
import com.ralnerel.ralnerel_notification.ui.inbox.InboxNotificationViewModel
import com.ralnerel.ralnerel_notification.network.InboxCallback
import com.ralnerel.ralnerel_notification.utils.InboxRequestData
import com.ralnerel.ralnerel_notification.utils.InboxRequestDataObject
import com.ralnerel.ralnerel_notification.utils.NotificationUtils
import com.ralnerel.ralnerel_notification.utils.Utils
import io.reactivex.rxjava3.core.Single

/**
 * The app's entry to push, inbox and real-time notifications. The app makes a new PushHandle for
 * every call, so everything that lasts (the link listener, the hub connection, the refresh trigger)
 * lives in the companion.
 */
class PushHandle {

    companion object {
        private const val TAG = "PushHandle"

        /** Hub method with a new inbox notification (a NotificationEvent). */
        const val HUB_NOTIFICATION = "ReceiveNotification"

        /** Hub method with a live score event (a ScoreEventResponse). */
        const val HUB_SCORE_EVENT = "ReceiveScoreEvent"

        private const val CHANNEL_ID = "ralnerel_inbox"

        /** Gets the data of every link tapped in a notification dialog. */
        var linkClickListener: PushNotificationDialog.OnOpenLinkClickListener? = null

        /** Set to true when the inbox should reload page 0; the inbox resets it to false after the reload. */
        val refreshContent: MutableLiveData<Boolean> = MutableLiveData()

        private var hubConnection: HubConnection? = null

        /** Where a tap on a system notification leads (the intent given to initSignalR). */
        private var openIntent: Intent? = null
    }

    /**
     * Keeps the link listener and the activity, has the notification dialogs follow the app's
     * active colour, and subscribes this app's push topic ([appId]) with Huawei push on Huawei
     * builds that have Huawei Mobile Services, otherwise with Firebase when Play services are there.
     */
    fun init(
        activity: AppCompatActivity,
        appId: String,
        onOpenLinkClickListener: PushNotificationDialog.OnOpenLinkClickListener,
        activeColor: MutableLiveData<String?>,
        isHuawei: Boolean,
    ) {
        linkClickListener = onOpenLinkClickListener
        GetCurrentContext.setContext(activity)
        // A new observer for each activity: LiveData takes one observer for one lifecycle only.
        activeColor.observe(activity, object : Observer<String?> {
            override fun onChanged(value: String?) {
                if (!value.isNullOrEmpty()) {
                    NotificationData.colourChange.value = value
                }
            }
        })
        val utils = Utils()
        if (isHuawei && utils.isHuaweiMobileServicesAvailable(activity)) {
            HmsMessaging.getInstance(activity).subscribe(appId)
        } else if (utils.isGooglePlayServicesAvailable(activity)) {
            FirebaseMessaging.getInstance().subscribeToTopic(appId)
        }
    }

    fun updateInboxRequestDataObject(inboxRequestDataObject: InboxRequestDataObject) {
        InboxRequestData().setInboxRequestData(inboxRequestDataObject)
    }

    /**
     * Loads the first page of the inbox and returns the unread count, which follows every later
     * change (reads, deletes, new notifications).
     */
    fun initInboxNotification(
        activity: AppCompatActivity,
        inboxRequestDataObject: InboxRequestDataObject,
    ): LiveData<Int> {
        GetCurrentContext.setContext(activity)
        InboxRequestData().setInboxRequestData(inboxRequestDataObject)
        InboxNotificationViewModel.requestPage(0, null, null, InboxCallback<InboxNotificationResponse>(false, null) { response ->
            response?.let {
                InboxRequestData.inboxCounter.value = it.unreadCount
                InboxRequestData.inboxNotificationResponse.value = it
            }
        })
        return InboxRequestData.inboxCounter
    }

    /**
     * Connects to the notification hub at the request data's SignalR path (WebSockets, with the
     * player's token). A new notification raises the unread count, has the inbox reload, and is
     * shown as an in-app push dialog, or as a system notification opening [intent] while the app is
     * in the background; a score event is shown as a score dialog. A connection that is up or
     * starting is kept.
     */
    fun initSignalR(activity: AppCompatActivity, intent: Intent) {
        GetCurrentContext.setContext(activity)
        openIntent = intent
        hubConnection?.let {
            if (it.connectionState != HubConnectionState.DISCONNECTED) return
        }
        val appContext = activity.applicationContext
        val mainThread = Handler(Looper.getMainLooper())
        val connection = HubConnectionBuilder.create(InboxRequestData.signalRUrl)
            .withTransport(TransportEnum.WEBSOCKETS)
            .shouldSkipNegotiate(true)
            .withAccessTokenProvider(Single.defer { Single.just(InboxRequestData.authorizationToken) })
            .build()
        connection.on(HUB_NOTIFICATION, { event: NotificationEvent ->
            mainThread.post { onNotification(appContext, event) }
        }, NotificationEvent::class.java)
        connection.on(HUB_SCORE_EVENT, { score: ScoreEventResponse ->
            mainThread.post {
                GetCurrentContext.getContext()?.let {
                    NotificationUtils().inAppScoreEventNotificationDialog(it, score)
                }
            }
        }, ScoreEventResponse::class.java)
        connection.onClosed { error -> Log.w(TAG, "Notification hub closed", error) }
        hubConnection = connection
        connection.start().subscribe(
            { Log.i(TAG, "Connected to ${InboxRequestData.signalRUrl}") },
            { error -> Log.w(TAG, "Cannot connect to ${InboxRequestData.signalRUrl}", error) },
        )
    }

    private fun onNotification(context: Context, event: NotificationEvent) {
        if (!event.isRead) {
            InboxRequestData.inboxCounter.value = (InboxRequestData.inboxCounter.value ?: 0) + 1
        }
        refreshContent.value = true
        val imageUrl = event.imageUrl?.let { Utils().getFullUrl(it) }
        val activity = GetCurrentContext.getContext()
        if (activity == null || Utils.isAppIsInBackground(context)) {
            showSystemNotification(context, event)
        } else {
            NotificationUtils().inAppPushNotificationDialog(
                activity,
                event.title,
                event.message,
                imageUrl,
                event.ctaAction?.actionValue ?: "",
                event.ctaAction?.action,
            )
        }
    }

    private fun showSystemNotification(context: Context, event: NotificationEvent) {
        val intent = openIntent ?: return
        val manager = NotificationManagerCompat.from(context)
        if (!manager.areNotificationsEnabled()) return
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.inbox_channel_name))
                .build()
        )
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_default)
            .setContentTitle(event.title)
            .setContentText(event.message)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, 0, intent, flags))
            .build()
        try {
            manager.notify(event.notificationId.hashCode(), notification)
        } catch (e: SecurityException) {
            // Android 13+ without the notification permission.
            Log.w(TAG, "Cannot post the notification", e)
        }
    }
}
