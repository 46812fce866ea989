/*
 * Records microphone audio into a WAV file and can hold back or drop frames around silence. init,
 * start, both stop methods and release are posted to the inherited workHandler, so they run one
 * after another in call order. Each constructor queues init, so a later start always finds the
 * AudioCaptor. Captured frames arrive in onAudioFrameCaptured and pass the SimpleSilenceDetector
 * when one is configured. They are then written to the WavFileWriter and reported to both
 * listeners. Frames held back during possible silence wait in an in-memory list or in an
 * AudioFrameROMBuffer on the noise cache file, and are later either replayed before the next frame
 * or discarded.
 */
package com.youdao.audio.recorder;

import android.os.Environment;

import com.youdao.audio.common.AudioChunkWrapper;
import com.youdao.audio.common.AudioChunkWrapper16bit;
import com.youdao.audio.common.AudioExecutor;
import com.youdao.audio.common.AudioFrameROMBuffer;
import com.youdao.audio.common.IAudioer;
import com.youdao.audio.common.SilenceMode;
import com.youdao.audio.common.SimpleSilenceDetector;
import com.youdao.audio.wav.WavFileWriter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 录音保存在文件
 */
public class AudioDefaultWavFileRecorder extends AudioRecorder implements AudioCaptor.OnAudioFrameCapturedListener {
    private static final String TAG = "WavFileRecorder";
    private final AudioRecordConfig mConfig;
    /**
     * Resolved once when the class loads; initConfig uses it whenever no record file is given.
     */
    private final static String DEFAULT_TEST_FILE = Environment.getExternalStorageDirectory() + "/test.wav";
    /**
     * Target of the next take; it is read when the posted start task runs, so a setFile made
     * before that task runs still takes effect.
     */
    private File mCurrentFile;
    private AudioCaptor mAudioCaptor;
    /**
     * Recreated by every start and closed by either stop; the capture callback writes frames into
     * it.
     */
    private WavFileWriter mWavFileWriter;
    // Noise config
    private SilenceDetectorConfig mSilenceDetectorConfig = null;
    /**
     * Stays null when no silence config is given, which turns off all silence handling in the
     * capture path.
     */
    private SimpleSilenceDetector mSimpleSilenceDetector = null;
    private SilenceDetectorConfig.OnSilenceListener mSilenceListener = null;

    // 噪声数据
    public ArrayList<AudioChunkWrapper> noiseAfterSilenceCache;

    // 音频缓存文件
    private AudioFrameROMBuffer mAudioFrameROMBuffer;

    //录音监听
    private OnAudioFrameRecordListener mListener;

    /**
     * A threshold above NO_SILENCE_CONFIG enables silence detection, with a listener that forwards
     * to the inherited onSilence; otherwise frames are never held back. init is queued last, after
     * the config and listener are set.
     */
    public AudioDefaultWavFileRecorder(AudioRecordConfig config, File file, long silenceTimeThreshold, OnAudioRecordListener listener) {
        this.mConfig = initConfig(config, file);
        setOnAudioRecordListener(listener);
        if (silenceTimeThreshold > SilenceDetectorConfig.NO_SILENCE_CONFIG) {
            initSilenceConfig(new SilenceDetectorConfig(silenceTimeThreshold, new SilenceDetectorConfig.OnSilenceListener() {
                @Override
                public void onSilence(long timeMills) {
                    AudioDefaultWavFileRecorder.this.onSilence(timeMills);
                }
            }));
        }
        init();
    }

    /**
     * Like the previous constructor, but also passes the silence mode and a noise cache file: a
     * null cache file keeps held-back frames in memory, a non-null one sends them to that file.
     */
    public AudioDefaultWavFileRecorder(
        AudioRecordConfig config,
        File file,
        long silenceTimeThreshold,
        SilenceMode mode,
        File cacheRecordFileForNoSilenceCase,
        OnAudioRecordListener listener) {
        this.mConfig = initConfig(config, file);
        setOnAudioRecordListener(listener);
        if (silenceTimeThreshold > SilenceDetectorConfig.NO_SILENCE_CONFIG) {
            initSilenceConfig(new SilenceDetectorConfig(silenceTimeThreshold,
                new SilenceDetectorConfig.OnSilenceListener() {
                    @Override
                    public void onSilence(long timeMills) {
                        AudioDefaultWavFileRecorder.this.onSilence(timeMills);
                    }
                },
                mode,
                cacheRecordFileForNoSilenceCase));
        }
        init();
    }

    /**
     * Takes a ready-made SilenceDetectorConfig, where null means no detection, and a frame
     * listener that gets each written chunk alongside the inherited onAudioFrameRecorded.
     */
    public AudioDefaultWavFileRecorder(AudioRecordConfig config,
        File recordFile,
        OnAudioFrameRecordListener mListener,
        SilenceDetectorConfig mSilenceDetectorConfig) {
        this.mConfig = initConfig(config, recordFile);
        this.mListener = mListener;
        initSilenceConfig(mSilenceDetectorConfig);
        init();
    }

    /**
     * Picks AudioRecordConfig.DEFAULT for a null config and the default test file for a null
     * recordFile; as a side effect it stores the file in mCurrentFile.
     */
    private AudioRecordConfig initConfig(AudioRecordConfig config, File recordFile) {
        AudioRecordConfig mConfig = config == null ? AudioRecordConfig.DEFAULT : config;
        if (recordFile == null) {
            mCurrentFile = new File(DEFAULT_TEST_FILE);
        } else {
            mCurrentFile = recordFile;
        }
        return mConfig;
    }

    /**
     * Builds the detector and chooses where held-back frames go. If the detector's max-silence
     * flag is true they go to the in-memory noiseAfterSilenceCache; if false they go to an
     * AudioFrameROMBuffer that start creates. The produce and consume methods both branch on this
     * same flag.
     */
    private void initSilenceConfig(SilenceDetectorConfig mSilenceDetectorConfig) {
        this.mSilenceDetectorConfig = mSilenceDetectorConfig;
        if (this.mSilenceDetectorConfig != null) {
            mSimpleSilenceDetector = new SimpleSilenceDetector(
                this.mSilenceDetectorConfig.getSilenceTimeThreshold(),
                this.mSilenceDetectorConfig.getSilenceMode()
            );
            mSilenceListener = this.mSilenceDetectorConfig.getListener();
            SilenceMode silenceMode = this.mSilenceDetectorConfig.getSilenceMode();
            // All-frame mode uses a separate setter that also receives the mode.
            if (silenceMode == SilenceMode.SILENCE_MODE_WITH_ALL_FRAME) {
                mSimpleSilenceDetector.setMaxSilenceTimeThresholdEnableOnly(true, silenceMode);
            } else {
                // 没有噪声缓存文件时在内存中缓存，否则使用文件缓存
                if (this.mSilenceDetectorConfig.getNoiseCacheFile() == null) {
                    mSimpleSilenceDetector.setMaxSilenceTimeThresholdEnable(true);
                } else {
                    mSimpleSilenceDetector.setMaxSilenceTimeThresholdEnable(false);
                }
            }
            // Created only when a config exists, and the capture path touches it only through the
            // detector branch.
            noiseAfterSilenceCache = new ArrayList<>();
        }
    }

    public void clearOnAudioRecordListener() {
        setOnAudioRecordListener(null);
    }

    /**
     * 设置一个录音文件
     */
    public void setFile(File recordFile) {
        // A null here is not replaced by the default file; that fallback happens only in
        // initConfig.
        mCurrentFile = recordFile;
    }

    @Override
    public void setOnAudioRecordListener(OnAudioRecordListener listener) {
        super.setOnAudioRecordListener(listener);
    }

    @Override
    public void init() {
        // Runs on the worker thread, so the captor exists before any start or stop task posted
        // later. The callback is registered before initCapture, and initCapture's result chooses
        // between onInit and onError with ERROR_INIT_FAIL.
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                mAudioCaptor = new AudioCaptor();
                mAudioCaptor.setOnAudioFrameCapturedListener(AudioDefaultWavFileRecorder.this);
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
        // Returns quietly after release, but isReleased is only set once the posted release task
        // has actually run.
        if (isReleased) {
            return;
        }
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // Each take gets a fresh writer, opened with the config's sample rate, channel
                // count and bits per sample.
                mWavFileWriter = new WavFileWriter();
                try {
                    mWavFileWriter.openFile(mCurrentFile.getAbsolutePath(),
                        mConfig.sampleRateInHz(),
                        mConfig.channelCount(),
                        mConfig.bitsPerSample());
                    if (mSimpleSilenceDetector != null) {
                        // In file-cache mode, any buffer left from an earlier take is released
                        // before a new one is opened on the noise cache file, so old noise frames
                        // cannot be replayed into this take.
                        if (!mSimpleSilenceDetector.isMaxSilenceTimeThresholdEnable()) {
                            confirmReleaseAudioFrameBuffer();
                            mAudioFrameROMBuffer = new AudioFrameROMBuffer(mSilenceDetectorConfig.getNoiseCacheFile());
                        }
                    }
                } catch (IOException e) {
                    // An IOException from opening either the WAV file or the cache file ends the
                    // task here, so capture never starts for this take.
                    e.printStackTrace();
                    onError(AudioErrorCode.ERROR_WAV_FILE_CREATE_FAIL);
                    return;
                }

                if (mSimpleSilenceDetector != null) {
                    // Clears detector state from the previous take, so silence timing restarts
                    // with this one.
                    mSimpleSilenceDetector.reset();
                }
                try {
                    // A false return produces no callback at all; only a thrown exception reports
                    // ERROR_START_FAIL.
                    if (mAudioCaptor.startCapture()) {
                        onStart();
                    }
                } catch (Exception e) {
                    onError(AudioErrorCode.ERROR_START_FAIL);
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
                // Capture is stopped before the file is closed; the result is kept so that onStop
                // is skipped if stopping failed.
                boolean isAudioCaptureStopSuccess = mAudioCaptor.stopCapture();
                try {
                    if (mWavFileWriter != null) {
                        mWavFileWriter.closeFile();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // On a close failure onError is reported and onStop is not, but the finally
                    // block still discards the held noise frames.
                    onError(AudioErrorCode.ERROR_WAV_FILE_CLOSE_FAIL);
                    return;
                } finally {
                    confirmReleaseAudioFrameBuffer();
                }
                if (isAudioCaptureStopSuccess) {
                    onStop();
                }
            }
        });
    }

    @Override
    public void stop(final IAudioer.OnStopListener listener) {
        if (isReleased) {
            return;
        }
        // Same steps as stop(), but the outcome goes only to the given listener, on the UI thread
        // through AudioExecutor. The recorder's own onStop and onError are not called here, and a
        // null listener is accepted.
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean isAudioCaptureStopSuccess = mAudioCaptor.stopCapture();
                try {
                    if (mWavFileWriter != null) {
                        mWavFileWriter.closeFile();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    AudioExecutor.executeInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onStopFail(AudioErrorCode.ERROR_WAV_FILE_CLOSE_FAIL);
                            }
                        }
                    });
                    return;
                } finally {
                    confirmReleaseAudioFrameBuffer();
                }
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
                try {
                    // The captor is released and the looper is quit inside this task, so tasks
                    // posted afterwards do not run. The finally block clears the noise caches even
                    // if releaseCapture throws.
                    mAudioCaptor.releaseCapture();
                    workHandler.getLooper().quit();
                    isReleased = true;
                    onRelease();
                } finally {
                    confirmReleaseAudioFrameBuffer();
                }
            }
        });
    }

    /**
     * Releases and forgets the file-backed buffer, so the next start must create a new one, and
     * empties the memory list. When nothing is allocated it does nothing, so stop and release may
     * both call it.
     */
    private void confirmReleaseAudioFrameBuffer() {
        // noise cache
        if (mAudioFrameROMBuffer != null) {
            mAudioFrameROMBuffer.releaseCache();
            mAudioFrameROMBuffer = null;
        }

        if (noiseAfterSilenceCache != null) {
            noiseAfterSilenceCache.clear();
        }
    }

    @Override
    public boolean isStarted() {
        // Also false before the init task has created the captor.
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
    public void onAudioFrameCaptureError(int errorCode) {
        // 录音设备被占用或采集出错时释放录音器
        if (errorCode == AudioErrorCode.ERROR_START_FAIL_FOR_OTHER_OCCUPY
            || errorCode == AudioErrorCode.ERROR_FRAME_CAPTURE_ERROR) {
            // This only queues the release; onError below runs at once, before the release task.
            release();
        }
        onError(errorCode);
    }

    @Override
    public void onAudioFrameCaptured(byte[] audioFrame, int readResult) {
        // Only 16-bit audio gets a chunk, silence handling and listener calls; frames of other
        // widths go straight to the file write at the end.
        if (mConfig.bitsPerSample() == 16) {
            AudioChunkWrapper16bit.Bytes chunk = new AudioChunkWrapper16bit.Bytes(audioFrame);
            chunk.setReadResult(readResult);

            // Starting value, overwritten by checkSilence whenever a detector exists.
            long timeMillsFromBorderMode = -3;
            if (mSimpleSilenceDetector != null) {
                long currentTimeMills = System.currentTimeMillis();
                // checkSilence comes before audioChunkStart, and every exit from the detector path
                // below calls audioChunkEnd exactly once.
                timeMillsFromBorderMode = mSimpleSilenceDetector.checkSilence(chunk);
                mSimpleSilenceDetector.audioChunkStart();
                // Results above -3 are handled here only when a silence listener is set; with no
                // listener, every result falls through to normal writing. A result of 0 or more is
                // reported as silence time, and -2 holds the frame back.
                if (timeMillsFromBorderMode > -3 && null != mSilenceListener) {
                    // Silence reached: the listener gets the time and the current frame is still
                    // written in all-frame mode. Frames held in memory are discarded rather than
                    // replayed.
                    if (timeMillsFromBorderMode > -1) {
                        mSilenceListener.onSilence(timeMillsFromBorderMode);
                        if (mSilenceDetectorConfig.getSilenceMode() == SilenceMode.SILENCE_MODE_WITH_ALL_FRAME) {
                            onAudioFrameRecorded(chunk);
                            if (mListener != null) {
                                mListener.onAudioFrameRecorded(chunk);
                            }
                            mWavFileWriter.writeData(audioFrame, 0, audioFrame.length);
                        }
                        noiseAfterSilenceCache.clear();
                        mSimpleSilenceDetector.audioChunkEnd();
                        return;
                    } else if (timeMillsFromBorderMode == -2) {
                        // For example, with a memory cache, two frames that return -2 are stored
                        // here. If the next frame falls through to the normal path, those two are
                        // written first and then that frame, keeping their order.
                        produceAudioFrameToBuffer(chunk);
                    } else {
                        // Remaining case, -1: all-frame mode writes the frame as usual, while
                        // without-silence-frame mode drops it and discards all held frames. Any
                        // other mode drops only this frame.
                        if (mSilenceDetectorConfig.getSilenceMode() == SilenceMode.SILENCE_MODE_WITH_ALL_FRAME) {
                            onAudioFrameRecorded(chunk);
                            if (mListener != null) {
                                mListener.onAudioFrameRecorded(chunk);
                            }
                            mWavFileWriter.writeData(audioFrame, 0, audioFrame.length);
                        } else if (mSilenceDetectorConfig.getSilenceMode() == SilenceMode.SILENCE_MODE_WITHOUT_SILENCE_FRAME && timeMillsFromBorderMode == -1) {
                            resetBuffer();
                        }
                    }
                    mSimpleSilenceDetector.audioChunkEnd();
                    return;
                } else {
                    // A normal frame: held frames are flushed first, so the file keeps capture
                    // order.
                    consumeCachedAudioFrameFromBuffer();
                }
            }
            onAudioFrameRecorded(chunk);
            if (mListener != null) {
                mListener.onAudioFrameRecorded(chunk);
            }
        }
        // Reached by every frame that did not return early, including non-16-bit frames, which are
        // written without listener calls.
        mWavFileWriter.writeData(audioFrame, 0, audioFrame.length);
        if (mSimpleSilenceDetector != null) {
            mSimpleSilenceDetector.audioChunkEnd();
        }
    }

    /**
     * In file-cache mode it reads frames until the END_BYTES marker, compared by reference,
     * reports and writes each one, then resets the buffer for reuse; with no buffer it does
     * nothing. In memory mode it replays the list in insertion order and then clears it.
     */
    private void consumeCachedAudioFrameFromBuffer() {
        if (!mSimpleSilenceDetector.isMaxSilenceTimeThresholdEnable()) {
            if (mAudioFrameROMBuffer == null) {
                return;
            }
            final int size = mAudioFrameROMBuffer.getSize();
            while (true) {
                final byte[] noiseByte = mAudioFrameROMBuffer.getBytes();
                if (noiseByte == AudioFrameROMBuffer.END_BYTES) {
                    break;
                }
                int writeResult = noiseByte.length;
                AudioChunkWrapper16bit.Bytes noiseBytesByte = new AudioChunkWrapper16bit.Bytes(noiseByte);
                onAudioFrameRecorded(noiseBytesByte);
                if (mListener != null) {
                    mListener.onAudioFrameRecorded(noiseBytesByte);
                }
                mWavFileWriter.writeData(noiseByte, 0, noiseByte.length);
            }
            mAudioFrameROMBuffer.resetCache();
        } else {
            if (noiseAfterSilenceCache.size() > 0) {
                for (AudioChunkWrapper chunk : noiseAfterSilenceCache) {
                    onAudioFrameRecorded(chunk);
                    if (mListener != null) {
                        mListener.onAudioFrameRecorded(chunk);
                    }
                    mWavFileWriter.writeData(chunk.toBytes(), 0, chunk.toBytes().length);
                }
                noiseAfterSilenceCache.clear();
            }
        }
    }

    /**
     * Drops held frames without writing them; the file buffer is reset for reuse, not released.
     */
    private void resetBuffer() {
        noiseAfterSilenceCache.clear();
        if (mAudioFrameROMBuffer != null) {
            mAudioFrameROMBuffer.resetCache();
        }
    }

    /**
     * Memory mode adds the chunk's getBytes() result to the list, and file mode appends toBytes()
     * to the buffer. With no buffer, because start has not run or it failed, the frame is lost.
     */
    private void produceAudioFrameToBuffer(AudioChunkWrapper16bit.Bytes chunk) {
        if (mSimpleSilenceDetector.isMaxSilenceTimeThresholdEnable()) {
            noiseAfterSilenceCache.add(chunk.getBytes());
        } else {
            if (mAudioFrameROMBuffer == null) {
                return;
            }
            mAudioFrameROMBuffer.addBytes(chunk.toBytes());
        }
    }

}
