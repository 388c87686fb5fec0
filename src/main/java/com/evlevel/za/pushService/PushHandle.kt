/*
 * Handles push messaging for the app. init chooses Firebase or Huawei HMS from the services the
 * device offers and records the choice in Data.pushServiceTypeEnabled; turnOnHmsPush and
 * turnOffHmsPush read that value. On a first open, init also logs a device analytics event. An
 * incoming message flows through handlePushMessage, which pulls out the link, read-receipt URL,
 * image and an optional segmented payload. It then calls handleDataMessage, which shows an in-app
 * dialog only while the app is in the foreground. storeRegIdInPref keeps the latest token in
 * private preferences.
 */
package com.evlevel.za.pushService

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import com.evlevel.za.R
import com.evlevel.za.classes.Data
import com.evlevel.za.classes.GetContext
import com.evlevel.za.enums.PushType
import com.evlevel.za.models.MyRemoteMessage
import com.evlevel.za.models.PushNotification
import com.evlevel.za.models.SegmentedPushResponse
import com.evlevel.za.objects.Preferences
import com.evlevel.za.utils.NotificationUtils
import com.evlevel.za.utils.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.huawei.hms.push.HmsMessaging

@Suppress("INACCESSIBLE_TYPE")
class PushHandle {

    companion object {
        private const val TAG = "PushHandle"
    }

    /**
     * Set by init. hasPlayStoreEvent writes the first-open flag through it, so init must assign it
     * before that call.
     */
    private var isFirstOpenPref: SharedPreferences? = null

    fun init(context: Context) {
        isFirstOpenPref = Preferences.customPreference(context, "first_open")

        // The analytics event is sent only while the first-open flag is true. A successful log
        // clears the flag, so later launches skip it.
        if (isFirstOpenPref?.let { Preferences.isFirstOpen(it) }!!){
            hasPlayStoreEvent(context)
        }

        if (Utils().isGooglePlayServicesAvailable(context) && Utils().isHuaweiMobileServicesAvailable(context)) {
            //Both services available: keep Firebase push enabled by default
            HmsMessaging.getInstance(context).isAutoInitEnabled = false
            FirebaseMessaging.getInstance().isAutoInitEnabled = true
            Data.pushServiceTypeEnabled = PushType.FIREBASE_MESSAGING_SERVICE
        }else if (Utils().isGooglePlayServicesAvailable(context) && !Utils().isHuaweiMobileServicesAvailable(context)) {
            HmsMessaging.getInstance(context).isAutoInitEnabled = false
            FirebaseMessaging.getInstance().isAutoInitEnabled = true
            Data.pushServiceTypeEnabled = PushType.FIREBASE_MESSAGING_SERVICE
        }else if (!Utils().isGooglePlayServicesAvailable(context) && Utils().isHuaweiMobileServicesAvailable(context)) {
            FirebaseMessaging.getInstance().isAutoInitEnabled=false
            HmsMessaging.getInstance(context).isAutoInitEnabled = true
            Data.pushServiceTypeEnabled = PushType.HMS_MESSAGING_SERVICE
            HmsMessaging.getInstance(context).subscribe("Ralnerel_Promos")
        }
    }

    /**
     * An empty token, or no available context, leaves the stored "regId" unchanged.
     */
    fun storeRegIdInPref(token: String) {
        if (GetContext.context != null) {
            if (token.isEmpty()) return
            if (GetContext.context!!.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE) == null) return
            val pref: SharedPreferences? =
                GetContext.context!!.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE)
            val editor = pref!!.edit()
            editor.putString("regId", token)
            editor.apply()
        }
    }


    /**
     * Only messages that carry a notification are handled; data-only messages are ignored. Any
     * exception is printed and swallowed.
     */
    fun handlePushMessage( remoteMessage: MyRemoteMessage) {
        try {

            val notification  = remoteMessage.notification

            if (notification != null) {
                val data: Map<String, String>?
                var url = ""
                var realtimeUrl = ""
                var imageUrl = ""
                var segmentedPush:SegmentedPushResponse?
                if (remoteMessage.data.isNotEmpty()){
                    data = remoteMessage.data
                    val  messageData= HashMap<String, Any>()
                    // With messageLanguage present, the data map is rebuilt as text Gson can
                    // parse: each key is quoted, and each value is quoted unless it starts with
                    // "[". For example, {messageLanguage=en, ids=[1,2]} becomes
                    // {"messageLanguage"="en", "ids"=[1,2]} through HashMap.toString. Any parse
                    // failure leaves segmentedPush null.
                    if(remoteMessage.data.containsKey("messageLanguage")){
                        try {
                            for ((k , v) in remoteMessage.data){
                                var value = v
                                val key = "\""+ k +"\""
                                if(!value.startsWith("[")){
                                    value = v.replace(v,"\""+ v+"\"")
                                }
                                    messageData[key]= value
                            }
                            segmentedPush = Gson().fromJson(messageData.toString(), SegmentedPushResponse::class.java)
                        }catch (e: Exception){
                            segmentedPush = null
                        }
                    }else{
                        segmentedPush = null
                    }

                    // Missing keys become empty strings rather than null.
                    url = data["url"]?: ""
                    realtimeUrl = data["pushreadurl"]?: ""
                    imageUrl = data["image"]?: ""
                    try {
                        // A url containing the ralnerel_hard_url resource keeps only the part after
                        // ralnerel_website_clean. Any exception here leaves url unchanged.
                        if(url.contains(GetContext.context!!.resources.getString(R.string.ralnerel_hard_url))){
                            url = url.substringAfter(GetContext.context!!.resources.getString(R.string.ralnerel_website_clean))
                        }
                    }catch (e: Exception){ }
                }else{
                    segmentedPush = null
                }
                // Reached even when the data map is empty, with empty strings and a null segmented
                // payload.
                handleDataMessage(notification,url,realtimeUrl, imageUrl, segmentedPush)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleDataMessage(
        notificationMessage: PushNotification,
        url: String?,
        pushReadUrl: String?,
        carmaImageUrl: String?,
        segmentedPush: SegmentedPushResponse?
    ) {
        try {
            val title = notificationMessage.title
            val message = notificationMessage.body
            var imageUrl:String? = carmaImageUrl

            // An image set on the notification takes precedence over the data "image" entry. An
            // empty data entry becomes null.
            imageUrl = if(notificationMessage.imageUrl != null){
                notificationMessage.imageUrl.toString()
            }else{
                if (imageUrl.isNullOrEmpty()) null else imageUrl
            }

            // While the app is in the background nothing is shown here.
            if (!NotificationUtils.isAppIsInBackground(GetContext.context!!)) {
                NotificationUtils().inAppPushNotificationDialog(
                    title,
                    message,
                    imageUrl,
                    url,
                    pushReadUrl,
                    segmentedPush)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs "appOpenInitiatedEvent" with the device model, the manufacturer and both service
     * availabilities as text. On failure the first-open flag is set back to true, so the next init
     * tries again.
     */
    private fun hasPlayStoreEvent(context: Context) {
        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val model = Build.MODEL
            val manufacturer = Build.MANUFACTURER
            val bundle = Bundle()
            bundle.putString("DeviceName", model)
            bundle.putString("DeviceMan", manufacturer)
            bundle.putString("HasGooglePlayService", Utils().getNormalTextForm(Utils().isGooglePlayServicesAvailable(context)))
            bundle.putString("HasHuaweiService", Utils().getNormalTextForm(Utils().isHuaweiMobileServicesAvailable(context)))
            firebaseAnalytics.logEvent("appOpenInitiatedEvent", bundle)
            isFirstOpenPref?.let { Preferences.setFirstOpen(it, false) }
        } catch (e: Exception) {
            isFirstOpenPref?.let { Preferences.setFirstOpen(it, true) }
            e.printStackTrace()
        }
    }

    /**
     * For Firebase this deletes the token. If the recorded type is neither service, nothing
     * happens.
     */
    fun turnOffHmsPush(context: Context) {
        if (Data.pushServiceTypeEnabled == PushType.HMS_MESSAGING_SERVICE) {
            HmsMessaging.getInstance(context).turnOffPush()
        } else if (Data.pushServiceTypeEnabled == PushType.FIREBASE_MESSAGING_SERVICE) {
            FirebaseMessaging.getInstance().deleteToken()
        }
    }

    fun turnOnHmsPush(context: Context) {
        if (Data.pushServiceTypeEnabled == PushType.HMS_MESSAGING_SERVICE) {
            HmsMessaging.getInstance(context).turnOnPush()
        } else if (Data.pushServiceTypeEnabled == PushType.FIREBASE_MESSAGING_SERVICE) {
            // For Firebase, reading token asks Firebase for a token, which creates a new one after
            // deleteToken.
            FirebaseMessaging.getInstance().token
        }
    }

}
