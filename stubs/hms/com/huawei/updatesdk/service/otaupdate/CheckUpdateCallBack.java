// Stand-in for Huawei HMS com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack, written for this
// project (the HMS SDK is not served by Maven Central). AppUpdateClient.checkAppUpdate answers through
// it; on this device (no AppGallery) the answer is onUpdateInfo with status 6, "check failed".
package com.huawei.updatesdk.service.otaupdate;

import android.content.Intent;

public interface CheckUpdateCallBack {
    void onUpdateInfo(Intent intent);

    void onMarketInstallInfo(Intent intent);

    void onMarketStoreError(int responseCode);

    void onUpdateStoreError(int responseCode);
}
