/*
 * Scope coroutine that, on resume, installs the thread context of its continuation's context
 * around the resume and restores it afterwards. The constructor adds UndispatchedMarker to the
 * context if absent and, when the continuation's interceptor is not a Dispatcher, captures thread
 * context state and keeps it with the context in a thread-local holder. afterResume first restores
 * any held pair and clears it, then updates the thread context and resumes; finally restores it
 * only if no undispatched completion was found or that completion's clearThreadContext returns
 * true.
 */
package com.raltevo.simple;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class ThreadContextContinuation<T> extends ScopeCoroutine<T>
{
    public ThreadContextContinuation(CoroutineContext coroutineContext, Continuation<? super T> continuation)
    {
        super(coroutineContext.get(UndispatchedMarker.INSTANCE) == null ? coroutineContext.plus(UndispatchedMarker.INSTANCE) : coroutineContext, continuation);
        if (!(continuation.getContext().get(ContinuationInterceptor.Key) instanceof Dispatcher))
        {
            Object state = ThreadContexts.updateThreadContext(coroutineContext, null);
            ThreadContexts.restoreThreadContext(coroutineContext, state);
            this.contextHolder.set(TuplesKt.to(coroutineContext, state));
        }
    }

    public ThreadLocal<kotlin.Pair<CoroutineContext, Object>> contextHolder = new ThreadLocal();

    @Override
    public void afterResume(Object obj)
    {
        kotlin.Pair<CoroutineContext, Object> pair = this.contextHolder.get();
        ThreadContextContinuation undispatched = null;
        if (pair != null) {
            ThreadContexts.restoreThreadContext(pair.component1(), pair.component2());
            this.contextHolder.set(null);
        }
        Object result = com.fondesa.recyclerviewdivider.b.e(obj, super.continuation);
        Continuation<T> continuation = super.continuation;
        CoroutineContext context = continuation.getContext();
        Object state = ThreadContexts.updateThreadContext(context, null);
        if (state != ThreadContexts.NO_THREAD_ELEMENTS) {
            undispatched = CoroutineContexts.updateUndispatchedCompletion(continuation, context, state);
        }
        try {
            super.continuation.resumeWith(result);
            kotlin.Unit unit = Unit.INSTANCE;
        } finally {
            if (undispatched == null || undispatched.clearThreadContext())
            {
                ThreadContexts.restoreThreadContext(context, state);
            }
        }
    }

    /**
     * Returns true and clears the holder only when a pair was held, which tells afterResume on the
     * continuation that held it whether to restore.
     */
    public final boolean clearThreadContext() {
        if (this.contextHolder.get() == null) {
            return false;
        }
        this.contextHolder.set(null);
        return true;
    }

}
