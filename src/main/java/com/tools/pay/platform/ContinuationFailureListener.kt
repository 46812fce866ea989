/*
 * Bridges an HMF task failure into a suspended coroutine that is waiting on a Result.
 */
package com.tools.pay.platform

import kotlinx.coroutines.CancellableContinuation
import com.huawei.hmf.tasks.OnFailureListener

// Resumes the waiting continuation with the task's failure.
class ContinuationFailureListener<TResult>(
    private val continuation: CancellableContinuation<Result<TResult>>,
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        val failedResult = Result.failure<TResult>(e)
        if (continuation.isActive) {
            // The failure is wrapped as a value, so the waiting coroutine receives Result.failure
            // rather than an exception. The isActive check skips continuations that are no longer
            // active.
            continuation.resumeWith(Result.success(failedResult))
        }
    }
}
