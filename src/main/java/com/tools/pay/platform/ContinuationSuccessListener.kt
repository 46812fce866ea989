/*
 * Bridges an HMF task success into a suspended coroutine that expects a Result.
 */
package com.tools.pay.platform

import kotlinx.coroutines.CancellableContinuation
import com.huawei.hmf.tasks.OnSuccessListener

// Resumes the waiting continuation with the task's successful result.
class ContinuationSuccessListener<TResult>(
    private val continuation: CancellableContinuation<Result<TResult>>,
) : OnSuccessListener<TResult> {

    override fun onSuccess(result: TResult) {
        val urlResult = Result.success(result)
        if (continuation.isActive) {
            // The outer success resumes the coroutine normally, while the inner Result carries the
            // value. The isActive check skips continuations that are already cancelled or resumed.
            continuation.resumeWith(Result.success(urlResult))
        }
    }
}
