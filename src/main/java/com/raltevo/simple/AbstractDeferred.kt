/*
 * A coroutine that is itself the job, scope and continuation of its body. startCoroutineWithMode
 * starts the body. Its result returns through resumeWith to makeCompletingOnce and then
 * afterResume, and the final state reaches onSuccess or onCancelled through onCompletionResult.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raltevo.simple

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.startCoroutine

public abstract class AbstractDeferred<T>(
    actual: CoroutineContext, initParentJob: Boolean, active: Boolean
) : JobSupport(active), Continuation<T>, CoroutineScope {

    init {
        // The parent Job is taken from the caller's context, where it may be null, and is linked
        // only when initParentJob is true.
        if (initParentJob) initParentJob(actual[Job.Key])
    }

    /**
     * Adding this last puts it into the body's context and replaces any element of actual under
     * the same key.
     */
    final override val context: CoroutineContext = actual + this

    override val coroutineContext: CoroutineContext get() = context

    @Suppress("UNCHECKED_CAST")
    final override fun onCompletionResult(result: Any?) {
        // Any state other than CompletedExceptionally is cast unchecked to T as the body's value.
        if (result is CompletedExceptionally) onCancelled(result.cause, result.handled) else onSuccess(
            result as T
        )
    }

    override fun nameString(): String = "${this.javaClass.simpleName} was cancelled"
    override val isActive: Boolean get() = super.isActive

    final override fun resumeWith(result: Result<T>) {
        makeCompletingOnce(com.fondesa.recyclerviewdivider.b.f(result, null)).let {
            if (it === JobStates.UNDECIDED) return
            afterResume(it)
        }
    }

    open fun afterResume(state: Any?) {
        finishResume(state)
    }

    open fun onCancelled(cause: Throwable, handled: Boolean) {}
    open fun onSuccess(value: T) {}

    fun <R> startCoroutineWithMode(mode: Int, receiver: R, block: suspend R.() -> T) {
        // The mapped mode picks the start: 0 starts cancellably, 1 starts nothing, 2 starts at
        // once, and 3 runs the body on the calling thread; other values throw.
        when (com.airbnb.lottie.a.g(mode)) {
            0 -> block.startCoroutineCancellable(receiver, this)
            1 -> Unit
            2 -> block.startCoroutine(receiver, this)
            3 -> {
                // 在当前线程直接执行，线程上下文在执行前后切换
                val delegate = probeCoroutineCreated(this)
                val value = try {
                    val context = this.context
                    val oldValue = updateThreadContext(context, null)
                    try {
                        @Suppress("UNCHECKED_CAST")
                        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, delegate)
                    } finally {
                        restoreThreadContext(context, oldValue)
                    }
                } catch (e: Throwable) {
                    delegate.resumeWith(Result.failure(e))
                    return
                }
                // COROUTINE_SUSPENDED means the body resumes delegate later; a throw above was
                // already delivered as a failure.
                if (value !== COROUTINE_SUSPENDED) {
                    @Suppress("UNCHECKED_CAST")
                    delegate.resumeWith(Result.success(value as T))
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    final override fun handleOnCompletionException(exception: Throwable) {
        AppContextHolder2.handleCoroutineException(context, exception)
    }

    override fun stateDescription(): String = super.stateDescription()
}
