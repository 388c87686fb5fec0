// Stand-in for Huawei HMS com.huawei.hms.api.ConnectionResult, written for this project (the HMS SDK
// is not served by Maven Central). It holds the two status codes the stand-ins use: SUCCESS, which the
// app compares against, and SERVICE_MISSING, which HuaweiApiAvailability answers on this device.
package com.huawei.hms.api;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private ConnectionResult() {
    }
}
