// Stand-in for Huawei HMS com.huawei.hms.aaid.HmsInstanceId, written for this project (the HMS SDK is
// not served by Maven Central). It answers as a device without Huawei Mobile Services: getToken never
// returns a token; it throws ApiException with the HuaweiApiAvailability status (SERVICE_MISSING).
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    // A token can only come from HMS Core, which this device lacks.
    public String getToken(String appId, String scope) throws ApiException {
        int status = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context);
        throw new ApiException(status, "no push token for app " + appId + " (" + scope
                + "): Huawei Mobile Services are not available");
    }
}
