/*
 * Merges coroutine contexts so that CopyableContextElement entries are copied or merged for a
 * child rather than replaced, and adds a default dispatcher when none is present. combineContexts
 * does the merging, and newCoroutineContext builds on it. saveThreadLocalState searches the caller
 * frames for a ThreadContextContinuation and records a context and state pair on it.
 */
package com.raltevo.simple

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.internal.Ref

object CoroutineContextUtils {

    @JvmStatic
    fun combineContexts(
        baseContext: CoroutineContext,
        overrideContext: CoroutineContext,
        copyElements: Boolean
    ): CoroutineContext {
        val hasBaseThreadLocal = hasThreadContextElement(baseContext)
        val hasOverrideThreadLocal = hasThreadContextElement(overrideContext)

        // Fast path: when neither side has a copyable element, plain plus applies, and override
        // elements replace base elements that have the same key.
        if (!hasBaseThreadLocal && !hasOverrideThreadLocal) {
            return baseContext + overrideContext
        }

        // Holds the override elements that are not yet merged. When a base copyable element finds
        // its key here, that key is removed, so the override is not added a second time at the
        // end.
        val pendingContext = Ref.ObjectRef<CoroutineContext>().apply { element = overrideContext }
        val foldedBase = baseContext.fold<CoroutineContext>(EmptyCoroutineContext) { acc, element ->
            if (element !is CopyableContextElement<*>) {
                acc + element
            } else {
                val override = pendingContext.element!![element.key]
                if (override == null) {
                    val resultElement = if (copyElements) element.copyForChild() else element
                    acc + resultElement
                } else {
                    pendingContext.element = pendingContext.element!!.minusKey(element.key)
                    acc + element.mergeForChild(override)
                }
            }
        }

        // The remaining override elements are copied through PlusElementFolder only when the
        // override had a copyable element; otherwise they are added as they are.
        val finalOverride = if (hasOverrideThreadLocal) {
            pendingContext.element!!.fold<CoroutineContext>(EmptyCoroutineContext, PlusElementFolder)
        } else {
            pendingContext.element!!
        }

        return foldedBase + finalOverride
    }

    @JvmStatic
    fun hasThreadContextElement(context: CoroutineContext): Boolean =
        context.fold(false) { r, e -> r || e is CopyableContextElement<*> }

    @JvmStatic
    fun newCoroutineContext(scope: CoroutineContextHolder, context: CoroutineContext): CoroutineContext {
        val combined = combineContexts(scope.coroutineContext, context, true)
        val defaultDispatcher = DispatcherHolder.IO
        // Adds DispatcherHolder.IO only when the combined context has no interceptor. The identity
        // check skips the case where the combined context is that dispatcher itself.
        return if (combined !== defaultDispatcher && combined[ContinuationInterceptor.Key] == null) {
            combined + defaultDispatcher
        } else {
            combined
        }
    }

    @JvmStatic
    fun saveThreadLocalState(
        continuation: Continuation<*>,
        context: CoroutineContext,
        threadLocalState: Any?
    ): ThreadContextContinuation<*>? {
        val frame = continuation as? CoroutineStackFrame ?: return null
        context[ThreadLocalKey2.Key] ?: return null

        var currentFrame: CoroutineStackFrame = frame
        var completion: ThreadContextContinuation<*>? = null
        // The search starts at the caller of the given frame, so that frame itself is never taken.
        // It ends with null when it reaches a DebugCoroutineFrame or the end of the chain,
        // including when the first frame is already a DebugCoroutineFrame.
        while (currentFrame !is DebugCoroutineFrame) {
            currentFrame = currentFrame.callerFrame ?: break
            if (currentFrame is ThreadContextContinuation<*>) {
                completion = currentFrame
                break
            }
        }
        completion?.contextHolder?.set(context to threadLocalState)
        return completion
    }

   private object PlusElementFolder : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
        override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
            return if (element is CopyableContextElement<*>) {
                acc + element.copyForChild()
            } else {
                acc + element
            }
        }
    }
}
