/*
 * Coroutine tied to a caller's continuation: its result goes back to that continuation, either
 * resumed in place or dispatched through the continuation's interceptor.
 */
package com.raltevo.simple

import com.fondesa.recyclerviewdivider.e
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.JvmField

open class ScopedCoroutine<in T>(
    context: CoroutineContext,
    @JvmField public val continuation: Continuation<T>
) : AbstractDeferred<T>(context, true, true), CoroutineStackFrame {

    final override val isScopedCoroutine get() = true

    /**
     * Links the caller into the debugger's stack walk when the continuation is itself a stack
     * frame.
     */
    final override val callerFrame: CoroutineStackFrame? get() = continuation as? CoroutineStackFrame

    final override fun getStackTraceElement(): StackTraceElement? = null

    override fun afterResume(state: Any?) {
        continuation.resumeWith(e(state, continuation))
    }

    override fun afterCompletion(state: Any?) {
        continuation.intercepted().dispatch(e(state, continuation))
    }
}
