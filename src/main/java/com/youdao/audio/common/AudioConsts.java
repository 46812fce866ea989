/*
 * Recorder settings: four sample rates in hertz and two sample sizes in bits, grouped in the
 * nested Recorder class.
 */
package com.youdao.audio.common;

public class AudioConsts {
    public static class Recorder{
        public final static int SAMPLE_RATE_8K = 8000;
        public final static int SAMPLE_RATE_16K = 16000;
        public final static int SAMPLE_RATE_22K = 22000;
        public final static int SAMPLE_RATE_44K = 44100;
        public final static int BITS_PER_SAMPLE_8_BIT = 8;
        public final static int BITS_PER_SAMPLE_16_BIT = 16;
    }
}
