/*
 * Scoped coroutine built from a waiting continuation. It runs as a Runnable and adds its delay to
 * its state description for diagnostics.
 */
package com.raltevo.simple;

import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

/**
 * Coroutine that cancels itself with a {@link TimeoutCancellationException} when it is run
 * after {@link #timeMillis} milliseconds.
 */
public final class TimeoutCoroutine<U, T extends U> extends ScopedCoroutine<T>
        implements Runnable {
    @JvmField
    public final long timeMillis;

    public TimeoutCoroutine(long timeMillis, Continuation<? super U> uCont) {
        // Reuses the continuation's own context, so this coroutine runs under the caller's context
        // elements.
        super(uCont.getContext(), uCont);
        this.timeMillis = timeMillis;
    }

    @Override
    public String stateDescription() {
        return super.stateDescription() + "(timeMillis=" + this.timeMillis + ")";
    }

    @Override
    public void run() {
        long timeMillis = this.timeMillis;
        // The message includes the configured delay, for example 500 gives "Timed out waiting for
        // 500 ms", and passing this ties the exception to this coroutine.
        cancelCoroutine(new TimeoutCancellationException("Timed out waiting for " + timeMillis + " ms", this));
    }
}
