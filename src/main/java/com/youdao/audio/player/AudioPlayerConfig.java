/*
 * Fixed sets of AudioTrack parameters, one per constant, that AudioPlayer reads through the
 * getters when it sizes and builds a track. All four constants play mono 16-bit PCM on the music
 * stream in streaming mode and differ only in sample rate. A constant is therefore chosen by the
 * rate of the data to be played.
 */
package com.youdao.audio.player;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public enum AudioPlayerConfig {
    /**
     * Default audio player configuration
     */
    DEFAULT(AudioManager.STREAM_MUSIC,
            AudioFormat.CHANNEL_OUT_MONO,
            44100,
            AudioFormat.ENCODING_PCM_16BIT,
            AudioTrack.MODE_STREAM),

    /**
     * Default 8k audio player configuration
     */
    SAMPLE_8K_16BIT(AudioManager.STREAM_MUSIC,
            AudioFormat.CHANNEL_OUT_MONO,
            8000,
            AudioFormat.ENCODING_PCM_16BIT,
            AudioTrack.MODE_STREAM),

    /**
     * Default 16k audio player configuration
     */
    SAMPLE_16K_16BIT(AudioManager.STREAM_MUSIC,
            AudioFormat.CHANNEL_OUT_MONO,
            16000,
            AudioFormat.ENCODING_PCM_16BIT,
            AudioTrack.MODE_STREAM),

    /**
     * Default 22k audio player configuration
     */
    SAMPLE_22K_16BIT(AudioManager.STREAM_MUSIC,
            AudioFormat.CHANNEL_OUT_MONO,
            22000,
            AudioFormat.ENCODING_PCM_16BIT,
            AudioTrack.MODE_STREAM);

    private int streamType;
    private int channelConfig;
    private int sampleRateInHz;
    private int encodingFormat;
    private final int mode;

    /**
     * Each constant's arguments are stored as given, in the order stream type, channel mask, rate,
     * encoding, mode. The AudioTrack constructor takes them in a different order, so callers read
     * them through the named getters rather than by position.
     */
    AudioPlayerConfig(int streamType, int channelConfig, int sampleRateInHz,
                      int encodingFormat, int mode) {
        this.streamType = streamType;
        this.channelConfig = channelConfig;
        this.sampleRateInHz = sampleRateInHz;
        this.encodingFormat = encodingFormat;
        this.mode = mode;
    }

    /**
     * Maps the encoding to a bit depth: 8-bit PCM gives 8, while 16-bit or any other encoding
     * falls back to 16. Every constant here uses 16-bit PCM, so each one returns 16.
     */
    public int bitsPerSample() {
        switch (encodingFormat()) {
            case AudioFormat.ENCODING_PCM_8BIT:
                return 8;
            case AudioFormat.ENCODING_PCM_16BIT:
                return 16;
            default:
                return 16;
        }
    }

    public int channelConfig() {
        return channelConfig;
    }

    /**
     * Returns 2 only when the mask equals AudioFormat.CHANNEL_IN_STEREO and 1 in every other case,
     * including masks not listed.
     */
    public int channelCount() {
        switch (channelConfig) {
            case AudioFormat.CHANNEL_IN_MONO:
                return 1;
            case AudioFormat.CHANNEL_IN_STEREO:
                return 2;
            default:
                return 1;
        }
    }

    public int encodingFormat() {
        return encodingFormat;
    }

    public int mode() {
        return mode;
    }

    public int sampleRateInHz() {
        return sampleRateInHz;
    }

    public int streamType() {
        return streamType;
    }
}
