// Stand-in for Huawei HMS com.huawei.hmf.tasks.OnSuccessListener, written for this project (the HMS SDK
// is not served by Maven Central). Only a successful Task would call it; the stand-ins' tasks all fail.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
