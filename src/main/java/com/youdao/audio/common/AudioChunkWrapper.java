/*
 * Base for one recorded audio chunk: it holds a read count, exposes the data as bytes, reports
 * loudness values and, through ISimpleSilenceSupporter, a peak index used for silence checks.
 * Default wraps a byte array, sets the read count to its length and reports zero loudness.
 */
package com.youdao.audio.common;

public abstract class AudioChunkWrapper implements ISimpleSilenceSupporter {
    public int readResult;
    /**
     * Divisor applied to the largest sample before the decibel-style log in the 16-bit subclasses.
     */
    public static final double REFERENCE = 0.6D;
    public static class Default extends AudioChunkWrapper {

        private final byte[] bytes;

        public Default(byte[] bytes) {
            this.bytes = bytes;
            setReadResult(bytes.length);
        }

        @Override
        public byte[] toBytes() {
            return bytes;
        }


        @Override
        public double maxAmplitude() {
            return 0d;
        }

        @Override
        public double maxAmplitudeRatio() {
            return 0d;
        }

        @Override
        public int peakIndex() {
            // 0 is above NO_PEEK, so SimpleSilenceDetector counts every Default chunk as noise,
            // never silence.
            return 0;
        }
    }

    public int getReadResult() {
        return readResult;
    }

    public void setReadResult(int readResult) {
        this.readResult = readResult;
    }

    public abstract byte[] toBytes();

    public abstract double maxAmplitude();

    public abstract double maxAmplitudeRatio();

}
