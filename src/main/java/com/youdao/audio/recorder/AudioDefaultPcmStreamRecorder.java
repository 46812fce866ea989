/*
 * Turns AudioCaptor frames into 16-bit audio chunks, optionally filters out silence, and forwards
 * the rest to the base recorder and an optional listener. Setup, start, stop and release are
 * posted to the inherited workHandler, so the captor is created, started, stopped and released one
 * step at a time on that handler's thread, in call order. Frames arrive on the audio thread and
 * pass only while mFrameCaptureStart is set. start sets that flag before starting capture, and
 * both stop methods clear it before stopping. When a silence detector is configured, each frame is
 * checked first and may be dropped, with onSilence reported for some results.
 */
package com.youdao.audio.recorder;

import com.youdao.audio.common.AudioChunkWrapper;
import com.youdao.audio.common.AudioChunkWrapper16bit;
import com.youdao.audio.common.AudioExecutor;
import com.youdao.audio.common.SimpleSilenceDetector;

import java.io.File;

public class AudioDefaultPcmStreamRecorder extends AudioRecorder implements AudioCaptor.OnAudioFrameCapturedListener {

    private static final String TAG = "PcmStreamRecorder";
    private final AudioRecordConfig mConfig;
    private AudioCaptor mAudioCaptor;

    private OnAudioFrameRecordListener mListener;
    private SilenceDetectorConfig mSilenceDetectorConfig;
    private SimpleSilenceDetector mSimpleSilenceDetector;
    private SilenceDetectorConfig.OnSilenceListener mSilenceListener;

    /**
     * Volatile because it is set on the work thread and read on the audio thread for every
     * captured frame.
     */
    private volatile boolean mFrameCaptureStart;

    public AudioDefaultPcmStreamRecorder(AudioRecordConfig config, OnAudioFrameRecordListener listener, SilenceDetectorConfig silenceConfig) {
        // A null config falls back to AudioRecordConfig.DEFAULT, so mConfig is never null.
        mConfig = initConfig(config);
        mListener = listener;
        initSilenceConfig(silenceConfig);
        init();
    }

    private AudioRecordConfig initConfig(AudioRecordConfig config) {
        return config == null ? AudioRecordConfig.DEFAULT : config;
    }

    /**
     * init the silence detected config
     *
     * @param config {@link SilenceDetectorConfig}
     */
    private void initSilenceConfig(SilenceDetectorConfig config) {
        // A null config creates no detector and no silence listener, and every 16-bit frame is
        // then forwarded.
        mSilenceDetectorConfig = config;
        if (mSilenceDetectorConfig != null) {
            mSimpleSilenceDetector = new SimpleSilenceDetector(
                    mSilenceDetectorConfig.getSilenceTimeThreshold(),
                    mSilenceDetectorConfig.getSilenceMode());
            mSilenceListener = mSilenceDetectorConfig.getListener();
        }
    }

    @Override
    public void init() {
        // The captor is created on the work thread, so mAudioCaptor stays null until this task
        // runs; isStarted checks for that. Success calls onInit, and failure calls onError with
        // code 5.
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                mAudioCaptor = new AudioCaptor();
                mAudioCaptor.setOnAudioFrameCapturedListener(AudioDefaultPcmStreamRecorder.this);
                if (mAudioCaptor.initCapture(mConfig)) {
                    onInit();
                } else {
                    onError(5);
                }
            }
        });

    }

    /**
     * Whether the recording
     *
     * @return true ,record  is started
     */
    @Override
    public boolean isStarted() {
        return !isReleased && mAudioCaptor != null && mAudioCaptor.isCaptureStarted();

    }

    /**
     * audio data frame captured listener
     *
     * @param audioData audio frame data
     * @param size      audio data size
     */
    @Override
    public void onAudioFrameCaptured(byte[] audioData, int size) {
        // Frames that arrive outside start/stop, or from a config whose bitsPerSample is not 16,
        // are neither wrapped nor forwarded.
        if (mFrameCaptureStart && mConfig.bitsPerSample() == 16) {
            AudioChunkWrapper audioChunk = new AudioChunkWrapper16bit.Bytes(audioData);
            // The chunk wraps the captor's reused array, and size marks how many of its bytes are
            // valid.
            audioChunk.setReadResult(size);
            if (mSimpleSilenceDetector != null) {
                long checkSilenceBeginTime = mSimpleSilenceDetector.checkSilence(audioChunk);//check
                mSimpleSilenceDetector.audioChunkStart();
                // The result ranges work as follows: -3 or below forwards the frame; -2 and -1
                // drop it without a callback; 0 or above drops it and passes that value to
                // onSilence. With no silence listener, every frame is forwarded whatever the
                // result.
                if (checkSilenceBeginTime > -3L && mSilenceListener != null) {
                    //isSilence
                    if (checkSilenceBeginTime > -1L) {
                        mSilenceListener.onSilence(checkSilenceBeginTime);
                    }
                    // The early return skips the end call at the bottom, so it is made here
                    // instead.
                    mSimpleSilenceDetector.audioChunkEnd();
                    return;
                }
            }
            onAudioFrameRecorded(audioChunk);
            if (mListener != null) {
                mListener.onAudioFrameRecorded(audioChunk);
            }
        }
        if (mSimpleSilenceDetector != null) {
            mSimpleSilenceDetector.audioChunkEnd();
        }
    }

    @Override
    public void onAudioFrameCaptureError(int errorCode) {

    }

    @Override
    public void onAudioFrameCaptureStopped() {

    }

    /**
     * release the record resources
     */
    @Override
    public void release() {
        if (isReleased) {
            return;
        }
        // Releases the captor and then quits the work looper, so tasks posted after this one do
        // not run. isReleased is set on the work thread, so start or stop called in the meantime
        // can still post.
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                mAudioCaptor.releaseCapture();
                workHandler.getLooper().quit();
                isReleased = true;
                onRelease();
            }
        });

    }

    /**
     * start the recorder thread
     */
    @Override
    public void start() {
        if (isReleased) {
            return;
        }
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // Set before capture starts so the first frames from the new loop are not dropped.
                mFrameCaptureStart = true;
                if (mAudioCaptor.startCapture()) {
                    onStart();
                }
            }
        });
    }

    /**
     * stop the recorder thread
     */
    @Override
    public void stop() {
        if (isReleased) {
            return;
        }
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // Cleared first so frames still arriving while the recorder stops are ignored.
                // onStop runs only if capture had been started.
                mFrameCaptureStart = false;
                if (mAudioCaptor.stopCapture()) {
                    onStop();
                }
            }
        });
    }

    @Override
    public void stop(final OnStopListener listener) {
        if (isReleased) {
            return;
        }
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                mFrameCaptureStart = false;
                // The listener is told on the UI thread, and only when a running capture was
                // actually stopped.
                if (mAudioCaptor.stopCapture()) {
                    AudioExecutor.executeInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onStop();
                            }
                        }
                    });
                }

            }
        });
    }

    public AudioDefaultPcmStreamRecorder(AudioRecordConfig config, File saveFile, long silenceDetectTime, OnAudioRecordListener listener) {
        mConfig = initConfig(config);
        setOnAudioRecordListener(listener);
        // Only a time above NO_SILENCE_CONFIG builds a detector, whose silence events go to the
        // inherited onSilence. This constructor leaves mListener null, so frames reach only
        // onAudioFrameRecorded.
        if (silenceDetectTime > SilenceDetectorConfig.NO_SILENCE_CONFIG) {
            SilenceDetectorConfig silenceConfig = new SilenceDetectorConfig(silenceDetectTime, new SilenceDetectorConfig.OnSilenceListener() {
                @Override
                public void onSilence(long time) {
                    AudioDefaultPcmStreamRecorder.this.onSilence(time);
                }
            });
            initSilenceConfig(silenceConfig);
        }
        init();
    }
}
