// Stand-in for the Huawei HMS SDK (com.huawei.hmf:tasks).
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
