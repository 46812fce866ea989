/*
 * Cancellation handler that runs the wrapped function at most once, however many times or from
 * however many threads invoke or handleCancel are called. A compare-and-set on the volatile
 * _invoked flag picks the single caller that wins.
 */
package com.raltevo.simple;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnceCancellationHandler extends CancelHandler {
    public final Function1<Throwable, Unit> onCancellation;

    private volatile int _invoked;

    /**
     * The updater finds _invoked by name, so renaming that field makes newUpdater throw when the
     * class loads.
     */
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceCancellationHandler.class, "_invoked");

    public OnceCancellationHandler(Function1<? super Throwable, Unit> onCancellation) {
        this.onCancellation = (Function1<Throwable, Unit>) onCancellation;
        this._invoked = 0;
    }

    @Override
    public final Object invoke(Object obj) {
        handleCancel((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public final void handleCancel(Throwable cause) {
        // Only the first caller moves the flag from 0 to 1; later calls see 1 and return without
        // invoking.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.onCancellation.invoke(cause);
        }
    }
}
