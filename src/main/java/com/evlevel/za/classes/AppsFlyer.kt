package com.evlevel.za.classes

import com.appsflyer.AppsFlyerLib
import com.evlevel.za.R

/**
 * Starts the AppsFlyer SDK with the build's dev key (R.string.appsflyer_id) and OneLink domain
 * (R.string.appsflyer_domain). The started instance is kept for the login events.
 */
class AppsFlyer {

    fun init() {
        val activity = GetContext.context ?: return
        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.init(activity.getString(R.string.appsflyer_id), null, activity.applicationContext)
        appsFlyer.setOneLinkCustomDomain(activity.getString(R.string.appsflyer_domain))
        appsFlyer.start(activity)
        appsFlyerLib = appsFlyer
    }

    companion object {
        var appsFlyerLib: AppsFlyerLib? = null
    }
}
