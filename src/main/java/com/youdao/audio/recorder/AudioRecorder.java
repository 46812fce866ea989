/*
 * Base recorder that relays data and lifecycle events to one optional OnAudioRecordListener.
 * Recorded frames go to the listener synchronously on the calling thread. Ready, start, stop,
 * silence, error and release events are posted to the UI thread through AudioExecutor, so they run
 * later than the call that raised them. A null listener turns every hook into a no-op, and
 * setOnAudioRecordListener can swap the listener at any time.
 */
package com.youdao.audio.recorder;

import com.youdao.audio.common.AudioChunkWrapper;
import com.youdao.audio.common.AudioExecutor;
import com.youdao.audio.common.IAudioer;

/**
 * 音频录音机
 *
 */

public abstract class AudioRecorder extends IAudioer {
    /**
     * Single listener slot: setting a new listener replaces the old one, and null disables every
     * callback.
     */
    private OnAudioRecordListener onAudioRecordListener;
    /**
     * Volatile, so a release flagged on one thread is visible to recording code on another thread.
     * isReleased() only reads this flag.
     */
    public volatile boolean isReleased = false;

    @Override
    public boolean isReleased() {
        return isReleased;
    }

    /**
     * Unlike the other hooks, this one calls the listener directly on the current thread. A slow
     * listener therefore delays whichever thread delivers the frames.
     */
    public void onAudioFrameRecorded(AudioChunkWrapper audioChunkWrapper) {
        OnAudioRecordListener onAudioRecordListener = this.onAudioRecordListener;
        if (onAudioRecordListener == null) {
            return;
        }
        onAudioRecordListener.onAudioFrameRecorded(audioChunkWrapper);
    }

    /**
     * The field is copied to a local before the null check, and the posted Runnable calls that
     * local, so clearing the listener in between cannot make the UI-thread call fail. The other
     * UI-thread callbacks below share this pattern.
     */
    public void onError(final int errorCode) {
        final OnAudioRecordListener onAudioRecordListener = this.onAudioRecordListener;
        if (onAudioRecordListener == null) {
            return;
        }

        AudioExecutor.executeInUIThread(new Runnable() {
            @Override
            public void run() {
                onAudioRecordListener.onError(errorCode);
            }
        });
    }

    /**
     * Init is reported to the listener as onReady.
     */
    public void onInit() {
        final OnAudioRecordListener onAudioRecordListener = this.onAudioRecordListener;
        if (onAudioRecordListener == null) {
            return;
        }

        AudioExecutor.executeInUIThread(new Runnable() {
            @Override
            public void run() {
                onAudioRecordListener.onReady();
            }
        });
    }

    public void onRelease() {
        final OnAudioRecordListener onAudioRecordListener = this.onAudioRecordListener;
        if (onAudioRecordListener == null) {
            return;
        }

        AudioExecutor.executeInUIThread(new Runnable() {
            @Override
            public void run() {
                onAudioRecordListener.onRelease();
            }
        });
    }

    public void onSilence(final long silenceTime) {
        final OnAudioRecordListener onAudioRecordListener = this.onAudioRecordListener;
        if (onAudioRecordListener == null) {
            return;
        }

        AudioExecutor.executeInUIThread(new Runnable() {
            @Override
            public void run() {
                onAudioRecordListener.onSilence(silenceTime);
            }
        });
    }

    public void onStart() {
        final OnAudioRecordListener onAudioRecordListener = this.onAudioRecordListener;
        if (onAudioRecordListener == null) {
            return;
        }

        AudioExecutor.executeInUIThread(new Runnable() {
            @Override
            public void run() {
                onAudioRecordListener.onStart();
            }
        });
    }

    public void onStop() {
        final OnAudioRecordListener onAudioRecordListener = this.onAudioRecordListener;
        if (onAudioRecordListener == null) {
            return;
        }

        AudioExecutor.executeInUIThread(new Runnable() {
            @Override
            public void run() {
                onAudioRecordListener.onStop();
            }
        });
    }

    public void setOnAudioRecordListener(OnAudioRecordListener onAudioRecordListener) {
        this.onAudioRecordListener = onAudioRecordListener;
    }
}
