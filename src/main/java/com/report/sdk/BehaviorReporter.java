/*
 * Owns one lazily started background thread, behavior_report, whose Handler is shared with the
 * upload callback. flushing is set false by that callback after each result, and retryTask is the
 * runnable it reposts after a failure.
 */
package com.report.sdk;

import android.os.Handler;
import android.os.HandlerThread;

import com.raltevo.simple.AppConfig;
import com.raltevo.simple.BehaviorFlushTask;
import com.raltevo.simple.BehaviorRetryTask;

public class BehaviorReporter {
    public static Handler handler;
    public static boolean flushing = false;
    public static final Runnable retryTask = BehaviorRetryTask.INSTANCE;

    /**
     * Repeated calls reuse the existing thread. Only in debug mode is any queued BehaviorFlushTask
     * removed and one reposted to run at once, so repeated calls collapse into a single pending
     * flush.
     */
    public static void startWorker() {
        if (handler == null) {
            HandlerThread handlerThread = new HandlerThread("behavior_report");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        if (AppConfig.debugMode) {
            BehaviorFlushTask flushTask = BehaviorFlushTask.INSTANCE;
            handler.removeCallbacks(flushTask);
            handler.post(flushTask);
        }
    }
}
