/*
 * Adapts one Kotlin function to two callback interfaces. Activity results go with it to
 * ActivityResultCallerKt.a, and failures go with it to HWA.handleEnvReadyFailure.
 */
package com.raltevo.simple;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;

import com.tools.pay.platform.HWA;

import kotlin.jvm.functions.Function1;

public final class ActivityResultForwarder implements ActivityResultCallback, FailureCallback {
    /**
     * Set once in the constructor and shared by both callbacks.
     */
    public final Function1 function;

    public ActivityResultForwarder(Function1 function, int i) {
        this.function = function;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object result) {
        ActivityResultCallerKt.a(this.function, result);
    }

    @Override
    public void onFailure(Exception e) {
        HWA.handleEnvReadyFailure(this.function, e);
    }
}
