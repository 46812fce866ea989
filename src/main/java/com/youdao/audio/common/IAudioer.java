/*
 * Base for audio components: each instance starts its own HandlerThread, named from "Audio_" and
 * the concrete class's simple name, and keeps a Handler on it in workHandler. Subclasses supply
 * the init, start, stop and release lifecycle and report state through isStarted and isReleased.
 */
package com.youdao.audio.common;

import android.os.Handler;
import android.os.HandlerThread;

import com.raltevo.simple.StringBuilders;

public abstract class IAudioer {
    public Handler workHandler;

    public IAudioer() {
        HandlerThread handlerThread = new HandlerThread(StringBuilders.newBuilder("Audio_")
                .append(getClass().getSimpleName()).toString());
        handlerThread.start();
        workHandler = new Handler(handlerThread.getLooper());
    }


    public abstract void init();

    public abstract void start();
    public abstract void stop(OnStopListener listener);
    public abstract void stop();
    public abstract void release();

    public abstract boolean isStarted();
    public abstract boolean isReleased();

    public interface OnStopListener {
        void onStop();
        void onStopFail(int stepCode);
    }
}
