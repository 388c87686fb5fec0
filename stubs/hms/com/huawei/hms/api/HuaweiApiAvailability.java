// Stand-in for Huawei HMS com.huawei.hms.api.HuaweiApiAvailability, written for this project (the HMS
// SDK is not served by Maven Central). It answers as a device without Huawei Mobile Services:
// isHuaweiMobileServicesAvailable always returns ConnectionResult.SERVICE_MISSING, never SUCCESS.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    private HuaweiApiAvailability() {
    }

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    // HMS Core is never installed on this device, whatever the context.
    public int isHuaweiMobileServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
