/*
 * Runs tasks on the Android main thread through one shared Handler bound to the main Looper.
 */
package com.raltevo.simple;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;

public class MainThreadUtils {

    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    static {
        Executors.newSingleThreadExecutor();
    }

    /**
     * time is a delay in milliseconds; returns false when the runnable could not be queued.
     */
    public static boolean postDelayed(Runnable runnable, long time) {
        return MAIN_HANDLER.postDelayed(runnable, time);
    }

    public static boolean post(Runnable runnable) {
        return MAIN_HANDLER.post(runnable);
    }

}
