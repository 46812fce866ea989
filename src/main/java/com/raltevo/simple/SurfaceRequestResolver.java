/*
 * Future resolver that attaches a completer by handing it, with the stored atomic reference and
 * label, to one of three static SurfaceRequest methods chosen by the mode given at construction.
 */
package com.raltevo.simple;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceRequestResolver
        implements androidx.concurrent.futures.CallbackToFutureAdapter.Resolver {

    public final AtomicReference valueRef;
    public final String label;
    public final int mode;

    public SurfaceRequestResolver(AtomicReference atomicReference, String str, int mode) {
        this.mode = mode;
        this.valueRef = atomicReference;
        this.label = str;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (mode) {
            case 0:
                return SurfaceRequest.g(valueRef, label, completer);
            case 1:
                return SurfaceRequest.h(valueRef, label, completer);
            // Mode 2 and any value other than 0 or 1 go to method f.
            default:
                return SurfaceRequest.f(valueRef, label, completer);
        }
    }
}
