// Stand-in for the Huawei HMS SDK (com.huawei.hmf:tasks): makes finished tasks for the other stand-ins.
package com.huawei.hmf.tasks;

public final class Tasks {
    private Tasks() {}

    public static <TResult> Task<TResult> fromResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> fromException(Exception e) {
        return new Task<>(null, e);
    }
}
