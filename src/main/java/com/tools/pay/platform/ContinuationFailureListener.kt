package com.tools.pay.platform

import com.raltevo.simple.CancellableContinuation2
import com.raltevo.simple.TaskFailureListener

// Resumes the waiting continuation with the task's failure.
class ContinuationFailureListener(
    private val continuation: CancellableContinuation2<Result<Exception>>,
) : TaskFailureListener {

    override fun onFailure(e: Exception) {
        val failedResult = Result.failure<Exception>(e)
        // A cancelled wait is left alone rather than resumed.
        if (continuation.isActive()) {
            // The failure is delivered inside a successful resume, so the waiting code gets a
            // Result instead of an exception.
            continuation.resumeWith(Result.success(failedResult))
        }
    }
}
