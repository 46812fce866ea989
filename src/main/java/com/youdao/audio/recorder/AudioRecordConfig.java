/*
 * Holds the parameters used to build a recorder: audio source, channel mask, sample rate in Hz,
 * PCM encoding and an optional locked buffer size. It has no setters, so a config keeps the values
 * it was constructed with. The preset constants cover mono and stereo microphone capture at
 * several rates, all with 16-bit PCM. Besides the plain getters, bitsPerSample and channelCount
 * turn the Android constants into the numbers that WavStreamHeader uses for byte rate and block
 * alignment.
 */
package com.youdao.audio.recorder;

import android.media.AudioFormat;
import android.media.MediaRecorder;

/**
 * 用于录音机构造的配置
 *
 */

public class AudioRecordConfig {
    /**
     * This is the 44100 Hz mono 16-bit microphone preset. The other presets differ only in rate
     * and channel mask, and none of them locks a buffer size.
     */
    public static final AudioRecordConfig DEFAULT = new AudioRecordConfig(
            MediaRecorder.AudioSource.MIC,
            AudioFormat.CHANNEL_IN_MONO,
            44100,
            AudioFormat.ENCODING_PCM_16BIT);

    public static final AudioRecordConfig SAMPLE_8K_16BIT = new AudioRecordConfig(
            MediaRecorder.AudioSource.MIC,
            AudioFormat.CHANNEL_IN_MONO,
            8000,
            AudioFormat.ENCODING_PCM_16BIT);

    public static final AudioRecordConfig SAMPLE_16K_16BIT = new AudioRecordConfig(
            MediaRecorder.AudioSource.MIC,
            AudioFormat.CHANNEL_IN_MONO,
            16000,
            AudioFormat.ENCODING_PCM_16BIT);


    public static final AudioRecordConfig SAMPLE_22K_16BIT = new AudioRecordConfig(
            MediaRecorder.AudioSource.MIC,
            AudioFormat.CHANNEL_IN_MONO,
            22000,
            AudioFormat.ENCODING_PCM_16BIT);


    ////------- 立体声 -------////
    public static final AudioRecordConfig DEFAULT_STEREO = new AudioRecordConfig(
            MediaRecorder.AudioSource.MIC,
            AudioFormat.CHANNEL_IN_STEREO,
            44100,
            AudioFormat.ENCODING_PCM_16BIT);

    public static final AudioRecordConfig SAMPLE_8K_16BIT_STEREO = new AudioRecordConfig(
            MediaRecorder.AudioSource.MIC,
            AudioFormat.CHANNEL_IN_STEREO,
            8000,
            AudioFormat.ENCODING_PCM_16BIT);

    public static final AudioRecordConfig SAMPLE_16K_16BIT_STEREO = new AudioRecordConfig(
            MediaRecorder.AudioSource.MIC,
            AudioFormat.CHANNEL_IN_STEREO,
            16000,
            AudioFormat.ENCODING_PCM_16BIT);


    public static final AudioRecordConfig SAMPLE_22K_16BIT_STEREO = new AudioRecordConfig(
            MediaRecorder.AudioSource.MIC,
            AudioFormat.CHANNEL_IN_STEREO,
            22000,
            AudioFormat.ENCODING_PCM_16BIT);

    private int source;
    private int channelConfig;
    private int sampleRateInHz;
    private int encodingFormat;
    private int bufferSize;


    public AudioRecordConfig(int source, int channelConfig, int sampleRateInHz, int encodingFormat) {
        this.source = source;
        this.channelConfig = channelConfig;
        this.sampleRateInHz = sampleRateInHz;
        this.encodingFormat = encodingFormat;
        // The value -1 marks that no buffer size is locked, and getBufferSize reports it as is.
        // Only the five-argument constructor can store another value.
        this.bufferSize = -1;
    }

    public AudioRecordConfig(int source, int channelConfig, int sampleRateInHz, int encodingFormat, int bufferSize) {
        this.source = source;
        this.channelConfig = channelConfig;
        this.sampleRateInHz = sampleRateInHz;
        this.encodingFormat = encodingFormat;
        this.bufferSize = bufferSize;
    }

    /**
     * Maps the encoding to a sample width in bits. Any value other than ENCODING_PCM_8BIT,
     * including unknown encodings, yields 16, and WavStreamHeader writes that width into its
     * header.
     */
    public int bitsPerSample() {
        int encodingFormat = encodingFormat();
        if (encodingFormat == AudioFormat.ENCODING_PCM_16BIT) {
            return 16;
        } else if (encodingFormat == AudioFormat.ENCODING_PCM_8BIT) {
            return 8;
        } else {
            return 16;
        }

    }

    public int channelConfig() {
        return channelConfig;
    }

    /**
     * 解析 通道数
     */
    public int channelCount() {
        // Only the exact CHANNEL_IN_STEREO mask counts as two channels. Every other mask falls
        // back to 1, and that count feeds the WAV channel field, block align and byte rate.
        if (channelConfig == AudioFormat.CHANNEL_IN_MONO) {
            return 1;
        } else if (channelConfig == AudioFormat.CHANNEL_IN_STEREO) {
            return 2;
        } else {
            return 1;
        }
    }

    public int encodingFormat() {
        return encodingFormat;
    }

    /**
     * @return 锁定的缓冲区大小，-1表示没有锁定
     */
    public int getBufferSize() {
        return bufferSize;
    }


    public int sampleRateInHz() {
        return sampleRateInHz;
    }

    public int source() {
        return source;
    }
}
