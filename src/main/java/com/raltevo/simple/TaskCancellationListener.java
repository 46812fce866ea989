/*
 * Passes a task's cancellation on to a listener on a given executor. onComplete acts only when the
 * task reports canceled. The posted runnable checks the listener again under the lock, so a
 * cancel() that runs before the runnable suppresses the notification.
 */
package com.raltevo.simple;

import java.util.concurrent.Executor;

public final class TaskCancellationListener<TResult> implements TaskCallback<TResult> {
    public CancelListener cancellationListener;
    public Executor executor;

    public final Object lock = new Object();

    public TaskCancellationListener(Executor executor, CancelListener listener) {
        this.cancellationListener = listener;
        this.executor = executor;
    }

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            // Held under the same lock as the runnable's check, so the listener cannot be cleared
            // halfway through a notification.
            this.cancellationListener = null;
        }
    }

    @Override
    public final void onComplete(PendingTask<TResult> task) {
        // Casts to PendingTaskImpl, so any other PendingTask implementation fails here with
        // ClassCastException.
        if (((PendingTaskImpl) task).canceled) {
            this.executor.execute(new Runnable() {

                @Override
                public final void run() {
                    synchronized (TaskCancellationListener.this.lock) {
                        if (TaskCancellationListener.this.cancellationListener != null) {
                            TaskCancellationListener.this.cancellationListener.onCanceled();
                        }
                    }
                }
            });
        }
    }
}
