// Stand-in for Huawei HMS com.huawei.hms.analytics.HiAnalyticsInstance, written for this project (the HMS
// SDK is not served by Maven Central). It only keeps the context it was made for: the app calls none of
// its methods, so it has none.
package com.huawei.hms.analytics;

import android.content.Context;

public final class HiAnalyticsInstance {
    private final Context context;

    HiAnalyticsInstance(Context context) {
        this.context = context;
    }
}
