/*
 * Base for a runnable task that resumes a stored continuation on whichever thread runs it. run()
 * installs the continuation's thread context and takes the state from the subclass. It then
 * resumes with the job's cancellation cause, the state's failure or the success value, and
 * restores the context. afterTask on loop runs once in either path. Errors from this machinery or
 * from afterTask are wrapped in CoroutineFatalError and reported against the continuation's
 * context. delegate() must return a CoroutineFrame.
 */
package com.raltevo.simple

import kotlin.coroutines.Continuation
import kotlin.jvm.JvmField

abstract class ResumableDispatchTask<T>(
    @JvmField var resumeMode: Int
) : CoroutineTask() {

    abstract fun takeState(): Any?

    open fun onCancellation(state: Any?, cause: Throwable?) {}

    /**
     * Unchecked cast: the caller's type decides what the state is treated as.
     */
    @Suppress("UNCHECKED_CAST")
    open fun <R> getSuccessfulResult(state: Any?): R = state as R

    /**
     * Only FailureResult states count as failures; any other state is a success value.
     */
    open fun exceptionOf(state: Any?): Throwable? = (state as? FailureResult)?.cause

    /**
     * Does nothing when both errors are null. When both are present, the afterTask error is
     * attached as suppressed to the first, and only one report is made.
     */
    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception == null && finallyException == null) return
        if (exception != null && finallyException != null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = CoroutineFatalError(
            "Fatal exception in coroutines machinery for $this. " +
                    "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!
        )
        AppContextHolder2.reportException(delegate().context, reason)
    }

    final override fun run() {
        // Captured before the try so afterTask can run from both the error path and the normal
        // path.
        val taskContext = loop
        try {
            val delegate = delegate() as CoroutineFrame
            val continuation = delegate.continuation
            val contextState = delegate.contextState
            val context = continuation.context
            val oldValue = ThreadContextUtils.update(context, contextState)
            // The thread context is restored here unless an undispatched coroutine still holds it
            val undispatched = if (oldValue !== ThreadContextUtils.NO_STATE) {
                UndispatchedSupport.prepare(continuation, context, oldValue)
            } else {
                null
            }
            try {
                val state = takeState()
                val exception = exceptionOf(state)
                // The job is consulted only when the state is not a failure and resumeMode counts
                // as resumable.
                val job = if (exception == null && RuntimeUtils.isResumableState(resumeMode)) continuation.context[AlipayWebpageResult.Key.INSTANCE] else null
                // An inactive job wins over the taken state: the subclass sees it via
                // onCancellation, and the continuation gets the cancellation cause.
                if (job != null && !job.active()) {
                    val cause = job.cancellationCause()
                    onCancellation(state, cause)
                    continuation.resumeWith(Result.failure(cause))
                } else if (exception != null) {
                    continuation.resumeWith(Result.failure(exception))
                } else {
                    continuation.resumeWith(Result.success(getSuccessfulResult(state)))
                }
            } finally {
                if (undispatched == null || undispatched.clearThreadContext()) {
                    ThreadContextUtils.restore(context, oldValue)
                }
            }
        } catch (e: Throwable) {
            // afterTask failures are caught so they are reported together with the original error
            // instead of replacing it.
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(e, result.exceptionOrNull())
            return
        }
        val result = runCatching { taskContext.afterTask() }
        handleFatalException(null, result.exceptionOrNull())
    }

    abstract fun delegate(): Continuation<T>
}
