// Stand-in for Huawei HMS com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo, written for this
// project (the HMS SDK is not served by Maven Central). It is the new-version record AppGallery puts in
// the update Intent (hence Serializable). On this device there is no AppGallery, so the stand-in client
// never makes one, and the app reads none of its fields: it has none.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
