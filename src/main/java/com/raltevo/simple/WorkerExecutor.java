package com.raltevo.simple;

import androidx.annotation.WorkerThread;

/**
 * Runs a task and returns its result; meant to be called on a worker thread.
 */
@WorkerThread
public interface WorkerExecutor {
    /**
     * A task supplies one value; execute returns what compute produced.
     */
    interface Task<T> {
        T compute();
    }

    <T> T execute(Task<T> task);
}
