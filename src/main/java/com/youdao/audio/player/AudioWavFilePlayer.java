/*
 * Plays a WAV file through AudioPlayer on the audio thread. The constructor picks the file, using
 * test.wav under external storage when none is given, and creates the player. start opens a
 * WavFileReader, starts the player and queues a loop that reads 2048-byte blocks and writes each
 * to the player until a read yields nothing or stop sets the exit flag. stop sets that flag, stops
 * the player and closes the reader, so the loop and the caller's thread share the reader and
 * player fields.
 */
package com.youdao.audio.player;

import android.os.Environment;

import com.youdao.audio.common.AudioExecutor;
import com.youdao.audio.common.IAudioer;
import com.youdao.audio.wav.WavFileReader;

import java.io.File;
import java.io.IOException;

public class AudioWavFilePlayer extends IAudioer {
    private static final String DEFAULT_TEST_FILE = Environment.getExternalStorageDirectory()
            + "/test.wav";// Default .wav file played when no file is given

    private static final int SAMPLES_PER_FRAME = 1024;

    private final AudioPlayerConfig mConfig;
    private final File mFile;
    private WavFileReader mWavFileReader;
    /**
     * Written by start and stop on the caller's thread and read by the playback loop on the audio
     * thread, hence volatile.
     */
    private volatile boolean mIsTestingExit = false;

    private AudioPlayer mAudioPlayer;

    public AudioWavFilePlayer(AudioPlayerConfig config, File audioFile) {
        mConfig = config;
        if (audioFile == null) {
            mFile = new File(DEFAULT_TEST_FILE);
        } else {
            this.mFile = audioFile;
        }
        init();
    }

    @Override
    public void init() {
        mAudioPlayer = new AudioPlayer();
        mAudioPlayer.initPlayer(mConfig);
    }

    @Override
    public void release() {
        mAudioPlayer.release();
    }

    @Override
    public void start() {
        mWavFileReader = new WavFileReader();
        // An open failure is only printed, and start still goes on to start the player and queue
        // the loop.
        try {
            mWavFileReader.openFile(mFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        mAudioPlayer.startPlayer(mConfig);
        // Cleared before the loop is queued so that an earlier stop does not end the new loop at
        // once.
        mIsTestingExit = false;
        AudioExecutor.executeInAudioThread(AudioPlayRunnable);
    }

    @Override
    public void stop() {
        // Set first so the loop exits after its current block. A play call that races with
        // stopPlayer returns false once AudioPlayer's flag is cleared, because both methods are
        // synchronized.
        mIsTestingExit = true;
        mAudioPlayer.stopPlayer();
        try {
            mWavFileReader.closeFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isReleased() {
        return false;
    }

    private Runnable AudioPlayRunnable = new Runnable() {
        @Override
        public void run() {
            int bufferSize = 2048;
            byte[] audioBuffer = new byte[bufferSize];
            boolean isEndOfFile = false;
            int readSize = 0;
            while (!mIsTestingExit && !isEndOfFile) {
                // One 2048-byte buffer is reused on every pass, and only readSize bytes are passed
                // on, so a short last block plays without stale bytes from the previous read.
                readSize = mWavFileReader.readData(audioBuffer, 0, bufferSize);
                if (readSize > 0) {
                    isEndOfFile = false;
                    mAudioPlayer.play(audioBuffer, 0, readSize);
                } else {
                    isEndOfFile = true;
                }
            }
        }
    };

    @Override
    public boolean isStarted() {
        return false;
    }

    @Override
    public void stop(OnStopListener listener) {

    }
}
