/*
 * Lets ApiTask work with blocking code and with Callable. await holds a background thread until
 * the task is complete, then returns the result through TaskUtil.getResult. callAsync runs a
 * Callable on the shared ExecutorsHolder executor and returns the task of a fresh
 * CompletionSource.
 */
package com.raltevo.simple;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public class TaskAwaiter {

    public static TaskUtil taskSource;

    static {
        taskSource = new TaskUtil();
    }

    public static <TResult> TResult await(ApiTask<TResult> task) throws ExecutionException, InterruptedException {
        // Blocking would stall the main looper, so a call on that thread is rejected.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(
                    "await must not be called on the UI thread");
        }

        // Fast path: no listener or waiting is needed when the task is already done.
        if (task.isComplete()) {
            return TaskUtil.getResult(task);
        }

        TaskUtil.AwaitListener<TResult> adapter = new TaskUtil.AwaitListener<TResult>();
        // The same adapter is registered for success and for failure, and then this thread waits
        // on its latch.
        task.addOnSuccessListener(adapter).addOnFailureListener(adapter);
        adapter.latch.await();

        return TaskUtil.getResult(task);
    }

    public static <TResult> ApiTask<TResult> callAsync(Callable<TResult> callable) {
        TaskUtil source = taskSource;

        final Executor executor = ExecutorsHolder.INSTANCE.executor;

        CompletionSource<TResult> taskCompletionSource = new CompletionSource<>();

        try {
            executor.execute(new CallableTaskRunnable(source, taskCompletionSource, callable));
        } catch (Exception e) {
            taskCompletionSource.task.setException(e);
        }

        return taskCompletionSource.task;
    }

}
