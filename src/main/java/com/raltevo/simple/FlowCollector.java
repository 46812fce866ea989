package com.raltevo.simple;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Receives the values emitted by a flow.
 */
public interface FlowCollector<T> {
    /**
     * Suspending call: may return COROUTINE_SUSPENDED and finish later through completion.
     */
    Object emit(T value, Continuation<? super Unit> completion);
}
