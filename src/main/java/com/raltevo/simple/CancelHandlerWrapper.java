/*
 * Adapts two kinds of handle to a cancellation callback, and the constructor used decides which.
 * Kind 0 holds a Future and kind 1 holds a DisposableHandle. invoke casts its argument to
 * Throwable and passes it to onCancel.
 */
package com.raltevo.simple;

import java.util.concurrent.Future;

import kotlin.Unit;

public final class CancelHandlerWrapper extends CancelHandler {
    public final Object handle;
    /**
     * 0 for a Future, 1 for a DisposableHandle; set once and used to cast handle.
     */
    public final int kind;

    public CancelHandlerWrapper(Future handle) {
        this.kind = 0;
        this.handle = handle;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                onCancel((Throwable) obj);
                return Unit.INSTANCE;
            default:
                onCancel((Throwable) obj);
                return Unit.INSTANCE;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "CancelFutureOnCancel[" + this.handle + "]";
            default:
                return "DisposeOnCancel[" + this.handle + "]";
        }
    }

    @Override
    public void onCancel(Throwable cause) {
        switch (this.kind) {
            case 0:
                // A null cause leaves the Future untouched; cancel(false) does not interrupt a
                // task already running.
                if (cause != null) {
                    ((Future) this.handle).cancel(false);
                    return;
                }
                return;
            default:
                ((DisposableHandle) this.handle).dispose();
                return;
        }
    }

    public CancelHandlerWrapper(DisposableHandle handle) {
        this.kind = 1;
        this.handle = handle;
    }
}
