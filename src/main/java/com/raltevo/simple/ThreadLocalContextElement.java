package com.raltevo.simple;

import kotlin.coroutines.CoroutineContext;

/**
 * Coroutine context element that sets thread state when entered and later receives the returned
 * old state back to restore it.
 */
public interface ThreadLocalContextElement<S> extends CoroutineContext.Element {
    S updateThreadContext(CoroutineContext context);

    void restoreThreadContext(CoroutineContext context, S oldState);
}
