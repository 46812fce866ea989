/*
 * Posts events and flushes onto one background thread, xh_report, created on first use.
 * enqueueEvent posts a SaveEventTask for each event. In debug mode it also debounces the flush so
 * a ReportFlushTask runs one second after the latest enqueue, while flush runs it at once.
 * flushing is cleared by ReportCallback after each upload result.
 */
package com.report.sdk;

import android.os.Handler;
import android.os.HandlerThread;

import com.raltevo.simple.AppConfig;
import com.raltevo.simple.ReportFlushTask;
import com.raltevo.simple.SaveEventTask;

import java.util.Map;

public class ReportDispatcher {
    public static Handler handler;
    public static final Runnable flushTask = ReportFlushTask.INSTANCE;
    public static boolean flushing = false;

    public static void enqueueEvent(final String key, final long timestamp, final Map<String, Object> extraEvents) {
        ensureThread();
        handler.post(new SaveEventTask(key, timestamp, extraEvents));
        if (AppConfig.debugMode) {
            // Removing the pending flush before reposting restarts the one-second wait, so events
            // at 0, 400 and 900 ms give a single flush near 1900 ms.
            handler.removeCallbacks(flushTask);
            handler.postDelayed(flushTask, 1000L);
        }
    }

    public static void flush() {
        ensureThread();
        if (AppConfig.debugMode) {
            handler.removeCallbacks(flushTask);
            handler.post(flushTask);
        }
    }

    public static void ensureThread() {
        if (handler == null) {
            HandlerThread handlerThread = new HandlerThread("xh_report");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
    }
}
