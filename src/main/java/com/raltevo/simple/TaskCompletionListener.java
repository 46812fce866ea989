/*
 * Reports a task failure to a TaskFailureListener on an executor. onComplete ignores successful
 * and canceled tasks, and posts nothing when the listener is already null; FailureNotifyTask does
 * the notifying.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class TaskCompletionListener<TResult> implements TaskListener<TResult> {
    public final Executor executor;
    public final Object lock = new Object();
    @Nullable
    @GuardedBy("mLock")
    public TaskFailureListener listener;

    public TaskCompletionListener(@NonNull Executor executor, @NonNull TaskFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(@NonNull ListenableTask task) {
        if (!task.isSuccessful() && !task.canceled) {
            synchronized (this.lock) {
                // The lock covers only this null check and is released before execute, so the
                // executor never runs while the lock is held.
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new FailureNotifyTask(this, task));
        }
    }
}
