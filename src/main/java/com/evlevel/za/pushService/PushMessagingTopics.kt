/*
 * Builds two push topic names and subscribes or unsubscribes the device from them, with both
 * methods mirroring each other and differing only in the direction of the call. Each name is built
 * from the region code resource, the culture code and, for the player topic, Data.playerId. One
 * branch talks to HmsMessaging directly per topic. The other fetches the Firebase token and sends
 * the topic list, that token and the optional pushToken to the backend through
 * ApiRoute.FirebaseTopic. Login state is read at call time, so unsubscribing before logout is what
 * lets the player topic be removed.
 */
package com.evlevel.za.pushService

import com.evlevel.za.R
import com.evlevel.za.classes.Data
import com.evlevel.za.classes.GetContext
import com.evlevel.za.network.ApiRepo
import com.evlevel.za.network.ApiRoute
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.push.HmsMessaging

class PushMessagingTopics {
    fun subscribeToPushTopic(pushToken: String? = null) {
        // With region_code "ZA", playerId 42 and cultureCode "en-GB" this gives
        // "ralnerel_za_player_42_en-gb_all"; a null context puts the text "null" into the region
        // slot through string templating.
        val playerTopic =
            "ralnerel_${GetContext.getContext()?.getString(R.string.region_code)?.lowercase()}_player_${Data.playerId}_${Data.cultureCode.lowercase()}_all"
        val androidTopic =
            "ralnerel_${GetContext.getContext()?.getString(R.string.region_code)?.lowercase()}_android_${Data.cultureCode.lowercase()}_all"

        // The player topic only applies to a logged-in player
        val topics = ArrayList<String>()
        // Comparing with true means a not-yet-set (null) login value counts as logged out, so only
        // the android topic is sent.
        if (Data.isLoggedIn().value == true)
            topics.add(playerTopic)
        topics.add(androidTopic)

        try {
            if ("ralnerelZM".contains("huawei", true)) {
                val hmsMessaging = HmsMessaging.getInstance(GetContext.getContext())
                if (Data.isLoggedIn().value == true)
                    hmsMessaging.subscribe(playerTopic)
                        .addOnCompleteListener { _ ->
                        }
                hmsMessaging.subscribe(androidTopic)
                    .addOnCompleteListener { _ ->
                    }
            } else {
                // The token arrives asynchronously, so the backend request runs later, after this
                // method has returned, and only if the token lookup succeeds.
                FirebaseMessaging.getInstance().token.addOnSuccessListener { fcmToken ->
                    val firebaseTopicRoute = ApiRoute.FirebaseTopic(Data.cultureCode, topics, fcmToken, pushToken)
                    ApiRepo(firebaseTopicRoute.baseUrl).apiCall(
                        ApiRepo(firebaseTopicRoute.baseUrl).apiService.subscribeToFirebaseTopic(firebaseTopicRoute.headers, firebaseTopicRoute.body!!)
                    ) { _, _, _, _ -> }
                }
            }
        } catch (e: Exception) {
        }
    }

    fun unsubscribeFromPushTopic(pushToken: String? = null) {
        val playerTopic =
            "ralnerel_${GetContext.getContext()?.getString(R.string.region_code)?.lowercase()}_player_${Data.playerId}_${Data.cultureCode.lowercase()}_all"
        val androidTopic =
            "ralnerel_${GetContext.getContext()?.getString(R.string.region_code)?.lowercase()}_android_${Data.cultureCode.lowercase()}_all"

        // The player topic only applies to a logged-in player
        val topics = ArrayList<String>()
        // As in subscribe, the player topic is dropped from the request unless the player is still
        // logged in when this runs.
        if (Data.isLoggedIn().value == true)
            topics.add(playerTopic)
        topics.add(androidTopic)

        try {
            if ("ralnerelZM".contains("huawei", true)) {
                val hmsMessaging = HmsMessaging.getInstance(GetContext.getContext())
                if (Data.isLoggedIn().value == true)
                    hmsMessaging.unsubscribe(playerTopic)
                        .addOnCompleteListener { _ ->
                        }
                hmsMessaging.unsubscribe(androidTopic)
                    .addOnCompleteListener { _ ->
                    }
            } else {
                FirebaseMessaging.getInstance().token.addOnSuccessListener {
                    FirebaseMessaging.getInstance().token.addOnSuccessListener { fcmToken ->
                        val firebaseTopicRoute = ApiRoute.FirebaseTopic(Data.cultureCode, topics, fcmToken, pushToken)
                        ApiRepo(firebaseTopicRoute.baseUrl).apiCall(
                            ApiRepo(firebaseTopicRoute.baseUrl).apiService.unsubscribeFromFirebaseTopic(
                                firebaseTopicRoute.headers, firebaseTopicRoute.body!!)
                        ) { _, _, _, _ -> }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
