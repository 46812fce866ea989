/*
 * Holds two shared executors: one passes each task to MainThreadPoster.post, the other runs it at
 * once on the caller's thread, so its tasks finish before execute returns.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static final Executor MAIN_THREAD_EXECUTOR =
            new Executor() {
                @Override
                public void execute(@NonNull Runnable command) {
                    MainThreadPoster.post(command);
                }
            };
    public static final Executor DIRECT_EXECUTOR =
            new Executor() {
                @Override
                public void execute(@NonNull Runnable command) {
                    command.run();
                }
            };
}
