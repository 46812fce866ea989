/*
 * Builds the 44-byte header of a PCM WAV stream from an AudioRecordConfig. toBytes derives the
 * channel count, sample width and byte rate from the config. wavStreamHeader then packs these
 * values little-endian into the RIFF, fmt and data chunk layout. The final length is unknown while
 * streaming, so both size fields hold near-maximum values instead of real lengths.
 */
package com.youdao.audio.wav;

import com.youdao.audio.recorder.AudioRecordConfig;

public final class WavStreamHeader {
    private final AudioRecordConfig mConfig;

    public WavStreamHeader(AudioRecordConfig config) {
        mConfig = config;
    }

    /**
     * Each call builds a fresh header from the config's current values.
     */
    public static byte[] getHeaderBytes(AudioRecordConfig config) {
        return new WavStreamHeader(config).toBytes();
    }

    private byte[] wavStreamHeader(
            long totalAudioLen,
            long totalDataLen,
            long longSampleRate,
            int channels,
            long byteRate,
            byte bitsPerSample) {
        // Each multi-byte field is written low byte first by masking successive 8-bit shifts. The
        // channel count and sample width take one byte each, followed by a zero high byte.
        return new byte[]
                {
                        'R', 'I', 'F', 'F', // chunk id
                        (byte) (totalDataLen & 0xff), //chunk size
                        (byte) (totalDataLen >> 8 & 0xff),
                        (byte) (totalDataLen >> 16 & 0xff),
                        (byte) (totalDataLen >> 24 & 0xff),
                        'W', 'A', 'V', 'E', // format
                        'f', 'm', 't', ' ', // sub chunk name
                        16, 0, 0, 0, // sub chunk size
                        1, 0, // audio format
                        (byte) channels, //channel count
                        0,
                        (byte) (longSampleRate & 0xff), //sample rate
                        (byte) (longSampleRate >> 8 & 0xff),
                        (byte) (longSampleRate >> 16 & 0xff),
                        (byte) (longSampleRate >> 24 & 0xff),
                        (byte) (byteRate & 0xff),
                        (byte) (byteRate >> 8 & 0xff),
                        (byte) (byteRate >> 16 & 0xff),
                        (byte) (byteRate >> 24 & 0xff),
                        (byte) (bitsPerSample / 8 * channels), // BlockAlign
                        0,
                        bitsPerSample, // BitsPerSample
                        0,
                        'd', 'a', 't', 'a', // sub chunk 2 id
                        (byte) (totalAudioLen & 0xff), // length
                        (byte) (totalAudioLen >> 8 & 0xff),
                        (byte) (totalAudioLen >> 16 & 0xff),
                        (byte) (totalAudioLen >> 24 & 0xff),
                };
    }

    public byte[] toBytes() {
        long longSampleRate = mConfig.sampleRateInHz();
        int channels = mConfig.channelCount();
        byte bitsPerSample = (byte) mConfig.bitsPerSample();
        // 流式写入时长度未知，使用最大值减去 44 字节的头部
        final long fakeAudioLen = Integer.MAX_VALUE - 44;
        // 最大值减去 RIFF 标识和 chunk size 的 8 字节
        final long fakeTotalDataLen = Integer.MAX_VALUE - 8;
        // For 44100 Hz mono 16-bit, the byte rate is 44100 * 1 * 16 / 8 = 88200 bytes per second
        // and the block align is 16 / 8 * 1 = 2. Stereo doubles both.
        long byteRate = longSampleRate * channels * bitsPerSample / 8;
        // The data length becomes 2147483647 - 44 = 2147483603 and the RIFF size becomes
        // 2147483647 - 8 = 2147483639. Both fit the 32-bit size fields.
        return wavStreamHeader(fakeAudioLen, fakeTotalDataLen, longSampleRate, channels, byteRate, bitsPerSample);
    }
}
