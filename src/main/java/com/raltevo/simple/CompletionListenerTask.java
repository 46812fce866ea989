package com.raltevo.simple;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/** Implementation for {@link TaskCompletionListener}. */
public final class CompletionListenerTask<TResult> implements TaskCompletionListener<TResult> {

  /** The object used to synchronize access to the listener. */
  public final Object lock = new Object();

  /** The executor to run the callback on. */
  public final Executor executor;

  /** The callback to be called when the task succeeds. */
  @Nullable
  @GuardedBy("mLock")
  public SuccessListener<? super TResult> listener;

  /**
   * Creates a new instance.
   *
   * @param executor The executor to run the callback on
   * @param callback The callback to be called when the task succeeds
   */
  public CompletionListenerTask(
      @NonNull Executor executor, @NonNull SuccessListener<? super TResult> callback) {
    this.executor = executor;
    this.listener = callback;
  }

  /** Dispatches the task on the executor if it succeeded and a listener is set. */
  @Override
  public final void onComplete(@NonNull TaskResult task) {
    // Only successful tasks are dispatched. Any other outcome is dropped here.
    if (task.isSuccessful()) {
      // The null check holds the lock, but execute runs after the lock is released, so the
      // executor never runs while the lock is held. The listener can still be cleared between the
      // check and the dispatch.
      synchronized (lock) {
        if (listener == null) {
          return;
        }
      }
      // The callback runs on the executor, not on the thread that completed the task.
      executor.execute(new SuccessDispatchRunnable(this, task));
    }
  }
}
