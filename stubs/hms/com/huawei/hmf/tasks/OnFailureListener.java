// Stand-in for Huawei HMS com.huawei.hmf.tasks.OnFailureListener, written for this project (the HMS SDK
// is not served by Maven Central). A failed Task calls it with the exception it failed with.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
