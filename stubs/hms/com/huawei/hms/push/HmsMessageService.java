// Stand-in for Huawei HMS com.huawei.hms.push.HmsMessageService, written for this project (the HMS SDK
// is not served by Maven Central). The app's HMS messaging service extends it and overrides
// onMessageReceived and onNewToken. On a device without Huawei Mobile Services nothing binds to it and
// nothing calls those hooks, so onBind gives no binder; the hooks do nothing until a subclass overrides
// them.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    // Only HMS Core binds to this service, and it is absent.
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // Hook for a push message; the base class does not handle messages.
    public void onMessageReceived(RemoteMessage message) {
    }

    // Hook for a new push token; the base class does not keep tokens.
    public void onNewToken(String token) {
    }
}
