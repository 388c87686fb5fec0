// Stand-in for Huawei HMS com.huawei.hms.push.HmsMessaging, written for this project (the HMS SDK is not
// served by Maven Central). It answers as a device without Huawei Mobile Services: subscribe,
// unsubscribe, turnOnPush and turnOffPush return a task that has already failed with ApiException
// (the HuaweiApiAvailability status, SERVICE_MISSING). The auto-init flag is kept as set (default false).
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.common.ApiException;

public class HmsMessaging {
    private static HmsMessaging instance;

    private final Context context;
    private volatile boolean autoInitEnabled;

    private HmsMessaging(Context context) {
        this.context = context;
    }

    // One instance a process; it keeps the application context, not the activity it was asked from.
    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new HmsMessaging(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    public Task<Void> subscribe(String topic) {
        return failed("subscribe to topic " + topic);
    }

    public Task<Void> unsubscribe(String topic) {
        return failed("unsubscribe from topic " + topic);
    }

    public Task<Void> turnOnPush() {
        return failed("turn on push");
    }

    public Task<Void> turnOffPush() {
        return failed("turn off push");
    }

    private Task<Void> failed(String what) {
        int status = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context);
        return Task.forException(new ApiException(status,
                "cannot " + what + ": Huawei Mobile Services are not available"));
    }
}
