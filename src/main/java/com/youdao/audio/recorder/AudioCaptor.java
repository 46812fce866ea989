/*
 * Records raw audio with an Android AudioRecord and hands each filled buffer to a listener from a
 * loop on the audio thread. Calls run in the order initCapture, startCapture, stopCapture,
 * releaseCapture. Init sizes the buffer and builds the recorder; start begins recording and queues
 * the read loop; stop sets the loop's exit flag and stops the recorder; release stops if needed,
 * frees the recorder and drops the listener. The started flag guards start and stop against
 * repeats, while the exit flag is the only signal the loop checks.
 */
package com.youdao.audio.recorder;

import android.media.AudioRecord;

import com.youdao.audio.common.AudioExecutor;
import com.youdao.audio.util.AudioUtil;

public class AudioCaptor {
    private static final String TAG = "AudioCaptor";
    private static final int SAMPLES_PER_FRAME = 1024;
    private volatile boolean mIsCaptureStarted = false;
    /**
     * Read on every pass of the capture loop and written by stopCapture and by the loop itself on
     * read errors, so it is volatile.
     */
    private volatile boolean mIsLoopExit = false;
    private AudioRecord mAudioRecord;
    private int mMinBufferSize;
    private int mBufferSize;

    private OnAudioFrameCapturedListener mAudioFrameCapturedListener;

    public int getCaptorBufferSize() {
        return mBufferSize;
    }

    public int getCaptorMinBufferSize() {
        return mMinBufferSize;
    }

    /**
     * init
     */
    public boolean initCapture(AudioRecordConfig audioRecordConfig) {
        mMinBufferSize = AudioUtil.getMinBufferSize(audioRecordConfig);
        // The buffer is the larger of the configured size and the minimum. For example, configured
        // 2048 with minimum 1280 gives 2048, and configured 0 gives 1280. The same size also sets
        // the loop's read buffer.
        mBufferSize = audioRecordConfig.getBufferSize() > mMinBufferSize ?
                audioRecordConfig.getBufferSize() : mMinBufferSize;
        // A negative error code from the size query means the config cannot be used, and no
        // recorder is built.
        if (mMinBufferSize == AudioRecord.ERROR_BAD_VALUE) {
            return false;
        }
        mAudioRecord = new AudioRecord(
                audioRecordConfig.source(),
                audioRecordConfig.sampleRateInHz(),
                audioRecordConfig.channelConfig(),
                audioRecordConfig.encodingFormat(),
                mBufferSize);
        // The constructor can leave the recorder uninitialized instead of throwing, so its state
        // is checked before success is reported.
        return mAudioRecord.getState() != AudioRecord.STATE_UNINITIALIZED;
    }

    /**
     * Whether the recording
     *
     * @return true ,record  is started
     */
    public boolean isCaptureStarted() {
        return mIsCaptureStarted;
    }

    /**
     * release the record resources
     */
    public void releaseCapture() {
        if (mIsCaptureStarted) {
            stopCapture();
        }
        if (mAudioRecord != null) {
            mAudioRecord.release();
        }
        mAudioFrameCapturedListener = null;
    }

    /**
     * @param audioFrameCapturedListener set OnAudioFrameCapturedListener !
     */
    public void setOnAudioFrameCapturedListener(OnAudioFrameCapturedListener audioFrameCapturedListener) {
        mAudioFrameCapturedListener = audioFrameCapturedListener;
    }

    /*
     * start the record thread
     */
    public boolean startCapture() {
        if (mIsCaptureStarted) {
            return false;
        }
        // Requires an earlier successful initCapture, because mAudioRecord is used here without a
        // null check.
        mAudioRecord.startRecording();
        //start the thread of recording
        mIsLoopExit = false;
        AudioExecutor.executeInAudioThread(new AudioCaptureRunnable());
        mIsCaptureStarted = true;
        return true;
    }

    /**
     * stop the record thread
     */
    public boolean stopCapture() {
        if (!mIsCaptureStarted) {
            return false;
        }
        // The loop sees the flag once its current read returns, and then exits. The recorder is
        // stopped only if it is still recording.
        mIsLoopExit = true;
        if (mAudioRecord != null && mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            mAudioRecord.stop();
        }
        mIsCaptureStarted = false;
        return true;
    }

    /*
     * audio record Runnable
     */
    public class AudioCaptureRunnable implements Runnable {
        private int occupyPossible = 0;

        private AudioCaptureRunnable() {
        }

        @Override
        public void run() {
            final int bufferSize = getCaptorBufferSize();
            // Allocated once and refilled on each pass, so the listener receives the same array
            // every time and must copy any bytes it keeps past the callback.
            final byte[] audioData = new byte[bufferSize];
            int readSize = 0;
            while (!mIsLoopExit) {
                readSize = mAudioRecord.read(audioData, 0, bufferSize);
                if (readSize > 0) {
                    // Any data resets the count, so only consecutive empty reads add up.
                    occupyPossible = 0;
                    if (mAudioFrameCapturedListener != null) {
                        mAudioFrameCapturedListener.onAudioFrameCaptured(audioData, readSize);
                    }
                    byte head, tail, middle;
                    head = audioData[0];
                    tail = audioData[bufferSize - 1];
                    middle = audioData[bufferSize / 2];
                } else if (readSize == 0) {
                    occupyPossible++;
                    // Trips on the eleventh empty read in a row. The listener gets code 8, the
                    // loop is told to exit, and the thread sleeps one second before the count is
                    // reset.
                    if (occupyPossible > 10) {// occupy
                        if (mAudioFrameCapturedListener != null) {
                            mAudioFrameCapturedListener.onAudioFrameCaptureError(8);
                        }
                        mIsLoopExit = true;
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        occupyPossible = 0;
                    }
                } else {// other error
                    // Any negative read result reports code 9 and ends the loop. Neither error
                    // path clears mIsCaptureStarted or stops the recorder; that is left to
                    // stopCapture.
                    if (mAudioFrameCapturedListener != null) {
                        mAudioFrameCapturedListener.onAudioFrameCaptureError(9);
                    }
                    mIsLoopExit = true;
                }
            }
        }
    }

    /**
     * The frame and error callbacks are invoked on the capture loop's thread, not on the caller's
     * thread.
     */
    public interface OnAudioFrameCapturedListener {
        void onAudioFrameCaptured(byte[] audioData, int size);

        void onAudioFrameCaptureError(int errorCode);

        void onAudioFrameCaptureStopped();
    }
}
