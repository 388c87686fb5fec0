// Stand-in for Huawei HMS com.huawei.hms.jos.JosApps, written for this project (the HMS SDK is not
// served by Maven Central). getAppUpdateClient gives an AppUpdateClient that answers as a device without
// AppGallery (see AppUpdateClient).
package com.huawei.hms.jos;

import android.app.Activity;

public final class JosApps {
    private JosApps() {
    }

    public static AppUpdateClient getAppUpdateClient(Activity activity) {
        return new AppUpdateClient();
    }
}
