/*
 * Deferred result built on AbstractDeferred: await passes back whatever awaitInternal returns for
 * the continuation, getResult casts the completed state to T, and the constructor always attaches
 * to the parent job, starting active or not as asked.
 */
package com.raltevo.simple;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class DeferredValue<T> extends AbstractDeferred<T> implements DeferredInterface<T> {
    @Override
    public Object await(Continuation<? super T> continuation) {
        Object o = awaitInternal((Continuation) continuation);
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        return o;
    }

    @Override
    public T getResult() {
        return (T) getCompletedInternal();
    }

    public DeferredValue(CoroutineContext parentContext, boolean active) {
        super(parentContext, /*initParentJob=*/true, active);
    }
}
