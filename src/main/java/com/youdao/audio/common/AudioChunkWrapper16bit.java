/*
 * 16-bit PCM chunks held either as little-endian bytes or as shorts, each convertible to the
 * other. The peak index is the first sample whose magnitude reaches a fixed threshold, or -1 when
 * none does. Loudness is 20 * log10 of the largest positive sample over REFERENCE, truncated to an
 * integer and divided by MAX_AMPLITUDE for the ratio.
 */
package com.youdao.audio.common;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * 该类对 16bit 的音频块做了具体的实现。
 */
public abstract class AudioChunkWrapper16bit extends AudioChunkWrapper {
    /**
     * Samples at or beyond plus or minus 0xa8c count as a peak; chunks with only quieter samples
     * read as silent.
     */
    private static final short SILENCE_THRESHOLD = 0xa8c;
    /**
     * Divisor for maxAmplitudeRatio; a loudness of 20 gives a ratio of about 0.21.
     */
    private static double MAX_AMPLITUDE = 95;


    public abstract short[] toShorts();

    /**
     * Scans from the start and returns the first loud sample's index. The -1 result equals NO_PEEK
     * and tells the detector the chunk is silent.
     */
    public int peakIndex(short[] shorts){
        int i = 0, length = shorts.length;
        for (; i < length; i++) {
            if (shorts[i] >= SILENCE_THRESHOLD || shorts[i] <= -SILENCE_THRESHOLD) {
                return i;
            }
        }
        return -1;
    }


    public static final class Bytes extends AudioChunkWrapper16bit {

        private final byte[] bytes;

        public Bytes(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public byte[] toBytes() {
            return bytes;
        }

        @Override
        public short[] toShorts() {
            // Reads little-endian pairs, low byte first; an odd trailing byte is left out because
            // the length is halved.
            short[] shorts = new short[bytes.length / 2];
            ByteBuffer.wrap(bytes)
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .asShortBuffer()
                    .get(shorts);
            return shorts;
        }

        @Override
        public double maxAmplitude() {
            // result starts at 1 and only grows, so negative samples are ignored. A peak of 6
            // gives 20 * log10(10) = 20, and a chunk with no sample above 1 gives 4, from 4.43
            // truncated.
            double result = 1;
            for (final short _short : toShorts()) {
                if (!(_short < result)) result = _short;
            }
            return (int) (20 * Math.log10(result / REFERENCE));
        }

        @Override
        public double maxAmplitudeRatio() {
            return maxAmplitude() / MAX_AMPLITUDE;
        }

        @Override
        public Bytes clone() throws CloneNotSupportedException {
            // Copies the byte array so the clone shares no data; getBytes returns that copy, and
            // returns null only if cloning throws.
            return new Bytes(Arrays.copyOf(bytes, bytes.length));
        }

        public Bytes getBytes() {
            try {
                return clone();
            } catch (final CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public int peakIndex() {
            return peakIndex(toShorts());
        }
    }

    public static final class Shorts extends AudioChunkWrapper16bit {

        private final short[] shorts;

        public Shorts(short[] shorts) {
            this.shorts = shorts;
        }

        @Override
        public byte[] toBytes() {
            // Converts only the first readResult samples, and readResult stays 0 until
            // setReadResult is called, so a fresh chunk yields an empty array. Each sample is
            // written low byte first; for example, 0x1234 becomes 0x34, 0x12.
            byte[] bytes = new byte[readResult * 2];
            for (int i = 0, j = 0; i != readResult; i++, j += 2) {
                bytes[j] = (byte) (shorts[i] & 0x00FF);
                bytes[j + 1] = (byte) ((shorts[i] & 0xFF00) >> 8);
            }
            return bytes;
        }

        @Override
        public short[] toShorts() {
            return shorts;
        }

        @Override
        public double maxAmplitude() {
            double result = 1;
            for (final short _short : shorts) {
                if (!(_short < result)) result = _short;
            }
            return (int) (20 * Math.log10(result / REFERENCE));
        }

        @Override
        public double maxAmplitudeRatio() {
            return maxAmplitude() / MAX_AMPLITUDE;
        }

        @Override
        public int getReadResult() {
            return readResult;
        }

        @Override
        public void setReadResult(int readResult) {
            this.readResult = readResult;
        }

        @Override
        public int peakIndex() {
            return peakIndex(shorts);
        }
    }



}
