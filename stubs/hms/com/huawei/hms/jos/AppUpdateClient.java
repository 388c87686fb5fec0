// Stand-in for Huawei HMS com.huawei.hms.jos.AppUpdateClient, written for this project (the HMS SDK is
// not served by Maven Central). It answers as a device without AppGallery: checkAppUpdate calls
// callBack.onUpdateInfo at once, on the calling thread, with an Intent whose "status" is 6 (check
// failed) and which holds no update info. No ApkUpgradeInfo is ever given out, and with no AppGallery
// to show it, showUpdateDialog throws IllegalStateException.
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public final class AppUpdateClient {
    // The key and value AppGallery uses for the outcome of an update check.
    private static final String STATUS = "status";
    private static final int CHECK_FAILED = 6;

    AppUpdateClient() {
    }

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        Intent result = new Intent();
        result.putExtra(STATUS, CHECK_FAILED);
        callBack.onUpdateInfo(result);
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean mustBtnOne) {
        throw new IllegalStateException("AppGallery is not installed on this device: no update dialog for "
                + context.getPackageName());
    }
}
