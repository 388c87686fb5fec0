// Stand-in for Huawei HMS com.huawei.hmf.tasks.OnCompleteListener, written for this project (the HMS
// SDK is not served by Maven Central). Task calls it with itself once the task is complete.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
