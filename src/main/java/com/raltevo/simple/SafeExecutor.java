/*
 * Wraps an executor so that a RuntimeException thrown while handing off a task is reported before
 * it is rethrown. If the rejection check says the task was rejected, the rejection handler runs;
 * otherwise the error handler receives the exception.
 */
package com.raltevo.simple;

import java.util.concurrent.Executor;

public final class SafeExecutor implements Executor {
    public final Executor delegate;
    public final RejectionCheck rejectionCheck;

    public final RejectionHandler onRejected;

    public final ErrorHandler onError;

    public SafeExecutor(Executor executor, RejectionCheck check, RejectionHandler rejectionHandler, ErrorHandler errorHandler) {
        this.delegate = executor;
        this.rejectionCheck = check;
        this.onRejected = rejectionHandler;
        this.onError = errorHandler;
    }

    @Override
    public final void execute(Runnable runnable) {
        Executor executor = this.delegate;
        RejectionCheck check = this.rejectionCheck;
        RejectionHandler rejectionHandler = this.onRejected;
        ErrorHandler errorHandler = this.onError;
        try {
            // Exceptions thrown inside the runnable are caught here only if the delegate runs it
            // on the calling thread.
            executor.execute(runnable);
        } catch (RuntimeException e) {
            // The check is asked only after a failure, so its answer reflects the executor's state
            // at that moment.
            if (check.isRejected()) {
                rejectionHandler.onRejected();
            } else {
                errorHandler.onError(e);
            }
            // Rethrown in both branches, so the caller still sees the failure after the handler
            // has run.
            throw e;
        }
    }
}
