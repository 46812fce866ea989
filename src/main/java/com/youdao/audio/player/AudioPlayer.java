/*
 * Wraps one Android AudioTrack so PCM byte buffers can be pushed to it for playback. startPlayer
 * builds and checks the track from an AudioPlayerConfig and sets the started flag. play writes
 * only while that flag is set. stopPlayer stops and releases the track and clears the flag, after
 * which startPlayer must build a new track.
 */
package com.youdao.audio.player;

import android.media.AudioTrack;

public class AudioPlayer {
    private static final String TAG = "AudioPlayer";
    /**
     * Volatile so that a thread calling startPlayer or stopPlayer and the thread calling play all
     * see the current value.
     */
    private volatile boolean mIsPlayStarted = false;
    private AudioTrack mAudioTrack;

    /**
     * Synchronized with stopPlayer so a write never runs against a track that is being stopped or
     * released. Returns false without writing when no track has been started.
     */
    public synchronized boolean play(byte[] audioData, int offsetInBytes, int sizeInBytes) {
        if (!mIsPlayStarted) {
            return false;
        }
        mAudioTrack.write(audioData, offsetInBytes, sizeInBytes);
        mAudioTrack.play();
        return true;
    }

    public boolean startPlayer() {
        return startPlayer(AudioPlayerConfig.DEFAULT);
    }

    public synchronized void stopPlayer() {
        if (!mIsPlayStarted) return;
        if (mAudioTrack != null) {
            if (mAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                mAudioTrack.stop();// Stops playing the audio data.
            }
            mAudioTrack.release();//release the object
            mIsPlayStarted = false;
        }
    }

    public void release() {

    }

    public boolean startPlayer(AudioPlayerConfig audioPlayerConfig) {
        // A second start is refused while a track is live, so the existing track is not
        // overwritten before it is released.
        if (mIsPlayStarted) {
            return false;
        }
        int bufferSize = AudioTrack.getMinBufferSize(
                audioPlayerConfig.sampleRateInHz(),
                audioPlayerConfig.channelConfig(),
                audioPlayerConfig.encodingFormat());
        // A rate, channel mask or encoding the device cannot use makes the size query fail, and no
        // track is built.
        if (bufferSize == AudioTrack.ERROR_BAD_VALUE) {
            return false;
        }
        mAudioTrack = new AudioTrack(
                audioPlayerConfig.streamType(),
                audioPlayerConfig.sampleRateInHz(),
                audioPlayerConfig.channelConfig(),
                audioPlayerConfig.encodingFormat(),
                bufferSize, audioPlayerConfig.mode());
        // The constructor can leave the track uninitialized instead of throwing. The flag then
        // stays false, so play keeps refusing data.
        if (mAudioTrack.getState() == AudioTrack.STATE_UNINITIALIZED) {
            return false;
        }
        mIsPlayStarted = true;
        return true;
    }

    public boolean initPlayer(AudioPlayerConfig audioPlayerConfig) {
        return true;
    }


}
