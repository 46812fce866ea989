/*
 * Runnable that runs one ML Kit task against a lazily loaded resource and reports to a task
 * completion source. It checks the cancellation token before loading, after loading, and again
 * after the call or its failure; whenever cancellation is seen, the cancel handler runs instead of
 * setting a result or exception. Runtime exceptions from loading or the callable are rethrown
 * wrapped in an EmptyMessageException with code 13.
 */
package com.raltevo.simple;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class MlTaskRunnable implements Runnable {

	public final TaskResource task;
	public final CancellationToken cancellation;
	public final CancelHandler onCancel;
	public final Callable callable;
	public final TaskCompletionSource listener;

  public MlTaskRunnable(
      TaskResource task, CancellationToken cancellation,
      CancelHandler onCancel, Callable callable,
      TaskCompletionSource listener
  ) {
    this.task = task;
    this.cancellation = cancellation;
    this.onCancel = onCancel;
    this.callable = callable;
	this.listener = listener;
  }

  @Override // java.lang.Runnable
  public final void run() {
    Object result;
    TaskResource task;
    CancellationToken cancellation;
    CancelHandler onCancel;
    Callable callable;
	TaskCompletionSource listener;
	task = this.task;
	cancellation = this.cancellation;
	onCancel = this.onCancel;
	callable = this.callable;
	listener = this.listener;
    Objects.requireNonNull(task);
    if (cancellation.isCancellationRequested()) {
      onCancel.handle();
    } else {
      try {
        try {
          // Load the resource once before the first task runs
          if (!task.initialized.get()) {
            task.load();
			// Set only after load returns, so a load that throws leaves it false and a later run
			// loads again.
			task.initialized.set(true);
          }
          // Catches a cancel requested while loading, so the callable is skipped.
          if (cancellation.isCancellationRequested()) {
            onCancel.handle();
            return;
          }
          result = callable.call();
        } catch (RuntimeException e) {
          throw new EmptyMessageException(
			  "Internal error has occurred when executing ML Kit tasks", 13, e);
        }
        // A cancel requested during the call discards its result.
        if (cancellation.isCancellationRequested()) {
          onCancel.handle();
        } else {
          listener.setResult(result);
        }
      } catch (Exception e2) {
        // Failures also yield to cancellation: the handler runs and the exception is dropped.
        if (cancellation.isCancellationRequested()) {
          onCancel.handle();
        } else {
          listener.setException(e2);
        }
      }
    }
  }
}
