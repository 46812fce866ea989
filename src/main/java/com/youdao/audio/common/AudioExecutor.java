package com.youdao.audio.common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs audio work off the UI thread and listener callbacks on it. Capture and playback loops each
 * hold an audio thread until they exit, so the pool grows on demand instead of queueing them.
 */
public final class AudioExecutor {
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * A cached pool has no upper bound: each task reuses an idle thread or gets a new one, and
     * idle threads end after 60 seconds.
     */
    private static final ExecutorService AUDIO_EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            // One counter for the whole pool, so names run Audio_Thread_1, Audio_Thread_2 and so
            // on.
            Thread thread = new Thread(runnable, "Audio_Thread_" + count.getAndIncrement());
            // Above the default priority so capture and playback loops keep up while the UI thread
            // is busy.
            thread.setPriority(Thread.MAX_PRIORITY);
            return thread;
        }
    });

    private AudioExecutor() {
    }

    /**
     * Runs at once when already on the UI thread, otherwise posts to the main looper.
     */
    public static void executeInUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            UI_HANDLER.post(runnable);
        }
    }

    public static void executeInAudioThread(Runnable runnable) {
        AUDIO_EXECUTOR.execute(runnable);
    }
}
