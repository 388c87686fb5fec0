// Stand-in for Huawei HMS com.huawei.hms.analytics.HiAnalytics, written for this project (the HMS SDK is
// not served by Maven Central). getInstance gives the one HiAnalyticsInstance of the process, made with
// the application context of the first caller. The app calls no method on it; nothing is sent.
package com.huawei.hms.analytics;

import android.content.Context;

public final class HiAnalytics {
    private static HiAnalyticsInstance instance;

    private HiAnalytics() {
    }

    public static synchronized HiAnalyticsInstance getInstance(Context context) {
        if (instance == null) {
            instance = new HiAnalyticsInstance(context.getApplicationContext());
        }
        return instance;
    }
}
