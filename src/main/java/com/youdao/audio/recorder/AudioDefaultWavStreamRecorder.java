/*
 * Captures audio and hands it to listeners as a WAV stream, without writing a file. Lifecycle
 * calls are posted to the inherited workHandler and run in call order, and init builds the
 * AudioCaptor and a WavStreamHeader from the config. After each start, the first capture callback
 * sends the header chunk in place of audio. Later callbacks send 16-bit frames unless an optional
 * SimpleSilenceDetector holds them back. Two volatile flags, set by start and cleared by stop,
 * carry this state to the capture callback.
 */
package com.youdao.audio.recorder;

import com.youdao.audio.common.AudioChunkWrapper;
import com.youdao.audio.common.AudioChunkWrapper16bit;
import com.youdao.audio.common.AudioExecutor;
import com.youdao.audio.common.IAudioer;
import com.youdao.audio.common.SimpleSilenceDetector;
import com.youdao.audio.wav.WavStreamHeader;

import java.io.File;

/**
 * 录音流不保存文件
 */
public class AudioDefaultWavStreamRecorder extends AudioRecorder implements AudioCaptor.OnAudioFrameCapturedListener {
    private static final String TAG = "WavStreamRecorder";
    private final AudioRecordConfig mConfig;
    private AudioCaptor mAudioCaptor;
    /**
     * True from start until the first callback sends the header, so each take opens with exactly
     * one header chunk.
     */
    private volatile boolean mIsFirstFrameCaptured;
    /**
     * Gate for audio frames; stop clears it, so callbacks that arrive afterwards deliver nothing.
     */
    private volatile boolean mFrameCaptureStart;
    // Noise config
    private SilenceDetectorConfig mSilenceDetectorConfig = null;
    private SimpleSilenceDetector mSimpleSilenceDetector = null;
    private SilenceDetectorConfig.OnSilenceListener mSilenceListener = null;

    //录音监听
    private OnAudioFrameRecordListener mListener;

    //wavstream header
    private WavStreamHeader wavStreamHeader;

    /**
     * A null SilenceDetectorConfig means every 16-bit frame after the header is delivered.
     */
    public AudioDefaultWavStreamRecorder(AudioRecordConfig config, OnAudioFrameRecordListener mListener, SilenceDetectorConfig mSilenceDetectorConfig) {
        this.mConfig = initConfig(config);
        this.mListener = mListener;
        initSilenceConfig(mSilenceDetectorConfig);
        init();
    }

    /**
     * When the threshold exceeds NO_SILENCE_CONFIG, builds a silence config whose listener
     * forwards to the inherited onSilence.
     */
    public AudioDefaultWavStreamRecorder(AudioRecordConfig config, File file, long silenceTimeThreshold, OnAudioRecordListener listener) {
        this.mConfig = initConfig(config);
        setOnAudioRecordListener(listener);
        if (silenceTimeThreshold > SilenceDetectorConfig.NO_SILENCE_CONFIG) {
            initSilenceConfig(new SilenceDetectorConfig(silenceTimeThreshold, new SilenceDetectorConfig.OnSilenceListener() {
                @Override
                public void onSilence(long timeMills) {
                    AudioDefaultWavStreamRecorder.this.onSilence(timeMills);
                }
            }));
        }
        init();
    }

    /**
     * A null config falls back to AudioRecordConfig.DEFAULT.
     */
    private AudioRecordConfig initConfig(AudioRecordConfig config) {
        return config == null ? AudioRecordConfig.DEFAULT : config;
    }

    /**
     * Unlike the file recorder there is no cache setup here: frames held back by the detector are
     * simply never delivered.
     */
    private void initSilenceConfig(SilenceDetectorConfig mSilenceDetectorConfig) {
        this.mSilenceDetectorConfig = mSilenceDetectorConfig;
        if (this.mSilenceDetectorConfig != null) {
            mSimpleSilenceDetector = new SimpleSilenceDetector(
                this.mSilenceDetectorConfig.getSilenceTimeThreshold(),
                this.mSilenceDetectorConfig.getSilenceMode()
            );
            mSilenceListener = this.mSilenceDetectorConfig.getListener();
        }
    }

    @Override
    public void init() {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                mAudioCaptor = new AudioCaptor();
                mAudioCaptor.setOnAudioFrameCapturedListener(AudioDefaultWavStreamRecorder.this);
                //init wavstream header
                wavStreamHeader = new WavStreamHeader(mConfig);
                boolean res = mAudioCaptor.initCapture(mConfig);
                if (res) {
                    onInit();
                } else {
                    onError(AudioErrorCode.ERROR_INIT_FAIL);
                }
            }
        });
    }

    @Override
    public void start() {
        if (isReleased) {
            return;
        }
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // Both flags are set before capture starts, so the first callback of this take
                // sends the header.
                mIsFirstFrameCaptured = true;
                mFrameCaptureStart = true;
                if (mAudioCaptor.startCapture()) {
                    onStart();
                }
            }
        });
    }

    @Override
    public void stop() {
        if (isReleased) {
            return;
        }
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean isAudioCaptureStopSuccess = mAudioCaptor.stopCapture();
                // Clearing both flags makes any late callback deliver nothing; the next start sets
                // them again.
                mIsFirstFrameCaptured = false;
                mFrameCaptureStart = false;
                if (isAudioCaptureStopSuccess) {
                    onStop();
                }
                long fullRecordTime = System.currentTimeMillis();
            }
        });
    }

    @Override
    public void stop(final IAudioer.OnStopListener listener) {
        if (isReleased) {
            return;
        }
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only the given listener hears about a successful stop, on the UI thread; a
                // failed stop gives no callback.
                boolean isAudioCaptureStopSuccess = mAudioCaptor.stopCapture();
                mIsFirstFrameCaptured = false;
                mFrameCaptureStart = false;
                long fullRecordTime = System.currentTimeMillis();
                if (isAudioCaptureStopSuccess) {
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

    @Override
    public void release() {
        if (isReleased) {
            return;
        }
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // The looper quits inside this task, so tasks posted afterwards do not run;
                // isReleased is set only at this point.
                mAudioCaptor.releaseCapture();
                workHandler.getLooper().quit();
                workHandler.removeCallbacks(null);
                isReleased = true;
                onRelease();
            }
        });
    }

    @Override
    public boolean isStarted() {
        if (isReleased) return false;
        if (mAudioCaptor != null) {
            return mAudioCaptor.isCaptureStarted();
        } else {
            return false;
        }
    }

    @Override
    public void onAudioFrameCaptureStopped() {

    }

    @Override
    public void onAudioFrameCaptured(byte[] audioFrame, int readResult) {

        long timeMillsFromBorderMode = -3;//用静音检测的开关检测是否需要录制

        long currentTimeMills = System.currentTimeMillis();

        //wavstream header support
        if (mIsFirstFrameCaptured) {
            // The header replaces this callback's audio: the method returns without delivering
            // audioFrame or touching the detector.
            AudioChunkWrapper.Default chunk = new AudioChunkWrapper.Default(wavStreamHeader.toBytes());
            onAudioFrameRecorded(chunk);
            if (mListener != null) {
                mListener.onAudioFrameRecorded(chunk);
            }
            mIsFirstFrameCaptured = false;
            return;
        } else {
            if (mFrameCaptureStart) {
                // Frames of other widths are never delivered, so only the header reaches
                // listeners.
                if (mConfig.bitsPerSample() == 16) {
                    AudioChunkWrapper chunk = new AudioChunkWrapper16bit.Bytes(audioFrame);
                    chunk.setReadResult(readResult);
                    if (mSimpleSilenceDetector != null) {
                        timeMillsFromBorderMode = mSimpleSilenceDetector.checkSilence(chunk);
                        mSimpleSilenceDetector.audioChunkStart();
                        // With a listener set, any result above -3 drops the frame, and a result
                        // of 0 or more is also reported as silence time. Nothing is kept for
                        // later: for example, a frame that returns -2 is neither delivered nor
                        // buffered.
                        if (timeMillsFromBorderMode > -3 && null != mSilenceListener) {
                            if (timeMillsFromBorderMode > -1) {
                                mSilenceListener.onSilence(timeMillsFromBorderMode);
                            }
                            mSimpleSilenceDetector.audioChunkEnd();
                            return;
                        }
                    }
                    onAudioFrameRecorded(chunk);
                    if (mListener != null) {
                        mListener.onAudioFrameRecorded(chunk);
                    }
                }
            }
        }
        // Runs for every non-header callback that did not return early, including frames skipped
        // for their width or after stop, for which no audioChunkStart was called.
        if (mSimpleSilenceDetector != null) {
            mSimpleSilenceDetector.audioChunkEnd();
        }
    }

    @Override
    public void onAudioFrameCaptureError(int errorCode) {

    }
}
