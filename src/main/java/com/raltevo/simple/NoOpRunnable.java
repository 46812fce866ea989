/*
 * Shared Runnable whose run does nothing, for callers that need a task but no work.
 */
package com.raltevo.simple;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();
    @Override public final void run() {}
}
