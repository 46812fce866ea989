/*
 * Tracks runs of silent chunks and reports when one lasts longer than a threshold, measured in
 * wall-clock time minus time spent processing chunks. Each checkSilence call takes one chunk: a
 * chunk with a peak counts as noise and ends any silent run, while a silent chunk starts or
 * extends one. A silence length is returned only after at least three noisy chunks since the last
 * report or reset; negative constants signal the other outcomes. Callers bracket chunk processing
 * with audioChunkStart and audioChunkEnd so that time is excluded.
 */
package com.youdao.audio.common;

/**
 * 录音期间的静音检测工具类
 */
public class SimpleSilenceDetector {
    public final static long MIN_SILENCE_TIME_THRESHOLD = 1000;
    public final static long MAX_RAM_SILENCE_TIME_THRESHOLD = 3000;
    /**
     * The constructor clamps thresholds into 1000 to 10000 ms, and enabling the max threshold
     * lowers the threshold to 3000 ms.
     */
    public final static long MAX_ROM_SILENCE_TIME_THRESHOLD = 10000;

    /**
     * 静音时间为负数时代表即将返回的信息
     */
    public static final long SILENCE_NO_FIRST_FOUND = -1;
    public static final long NOISE_AFTER_SILENCE_EVENT_FOUND = -2;
    public static final long NO_SILENCE_FOUND = -3;

    private final SilenceMode silenceMode;

    /**
     * 该值为 true 时，会按照 {@link #MAX_RAM_SILENCE_TIME_THRESHOLD} 计算静音时长，而不是自定义的时长
     */
    private boolean maxSilenceTimeThresholdEnable;
    private long firstSilenceMoment;//第一次静音的时间
    private int noiseRecordedAfterFirstSilenceThreshold;//静音之后录到噪音的个数
    /**
     * Set when noise follows a silent run with no noise counted since the last report; cleared
     * again at the third noisy chunk.
     */
    private boolean noiseAfterSilence;
    private long silenceTimeThreshold;//静音的时长阈值
    private final Helper helper;

    /**
     * Measures time spent inside chunk processing so checkSilence can subtract it from the silent
     * run's wall-clock length.
     */
    public static class Helper {
        private static final String TAG = "Helper";
        public long audioChunkTimeStart;
        public long audioChunkTimeEnd;
        public long totalChunkConsumeTime;

        public void setAudioChunkTimeStart() {
            audioChunkTimeEnd = audioChunkTimeStart = System.currentTimeMillis();
        }

        public void setAudioChunkTimeEnd() {
            long nowTime = System.currentTimeMillis();
            // A zero or negative span adds nothing, for instance when start and end fall in the
            // same millisecond.
            if (!(nowTime > audioChunkTimeStart)) {
                return;
            }
            audioChunkTimeEnd = nowTime;
            totalChunkConsumeTime += (audioChunkTimeEnd - audioChunkTimeStart);
        }

        public long getTotalChunkConsumeTime() {
            return totalChunkConsumeTime;
        }

        /**
         * Clears only the total; the start and end stamps are left as they were.
         */
        public void reset() {
            totalChunkConsumeTime = 0;
        }
    }

    public void audioChunkStart() {
        helper.setAudioChunkTimeStart();
    }

    public void audioChunkEnd() {
        helper.setAudioChunkTimeEnd();
    }

    /**
     * Clamps the threshold to 1000 to 10000 ms: 500 becomes 1000 and 20000 becomes 10000.
     */
    public SimpleSilenceDetector(long silenceTimeThreshold, SilenceMode silenceMode) {
        if (silenceTimeThreshold < MIN_SILENCE_TIME_THRESHOLD) {
            this.silenceTimeThreshold = MIN_SILENCE_TIME_THRESHOLD;
        } else if (silenceTimeThreshold > MAX_ROM_SILENCE_TIME_THRESHOLD) {
            this.silenceTimeThreshold = MAX_ROM_SILENCE_TIME_THRESHOLD;
        } else {
            this.silenceTimeThreshold = silenceTimeThreshold;
        }
        this.silenceMode = silenceMode;
        this.helper = new Helper();
    }

    public boolean isMaxSilenceTimeThresholdEnable() {
        return maxSilenceTimeThresholdEnable;
    }

    public void setMaxSilenceTimeThresholdEnable(boolean maxSilenceTimeThresholdEnable) {
        // Enabling lowers a threshold above 3000 ms to 3000 at once; disabling leaves the current
        // threshold as it is.
        this.maxSilenceTimeThresholdEnable = maxSilenceTimeThresholdEnable;
        // 第一时间使其生效
        if (maxSilenceTimeThresholdEnable && silenceTimeThreshold > MAX_RAM_SILENCE_TIME_THRESHOLD) {
            silenceTimeThreshold = MAX_RAM_SILENCE_TIME_THRESHOLD;
        }
    }

    /**
     * Stores the flag only when the mode passed in, not the detector's own mode, is
     * SILENCE_MODE_WITH_ALL_FRAME, and never changes the threshold.
     */
    public void setMaxSilenceTimeThresholdEnableOnly(boolean maxSilenceTimeThresholdEnable, SilenceMode silenceMode) {
        if (silenceMode == SilenceMode.SILENCE_MODE_WITH_ALL_FRAME) {
            this.maxSilenceTimeThresholdEnable = maxSilenceTimeThresholdEnable;
        }
    }

    /**
     * 检测静音碎片是否超出静音阈值
     * @return 超出阈值时返回静音时长，否则返回负值状态码
     */
    public long checkSilence(ISimpleSilenceSupporter supporter) {
        // Noise branch: any peak index of 0 or more ends the silent run.
        if (supporter.peakIndex() > ISimpleSilenceSupporter.NO_PEEK) {
            // Noise that arrives while a silent run is open, with no noise counted since the last
            // report, marks noise after silence.
            if(firstSilenceMoment != 0 && noiseRecordedAfterFirstSilenceThreshold == 0) {
                noiseAfterSilence = true;
            }
            firstSilenceMoment = 0;
            noiseRecordedAfterFirstSilenceThreshold++;
            // The third noisy chunk clears the flag. Outside SILENCE_MODE_WITH_ALL_FRAME, after a
            // report the pattern silence, noise, noise, noise returns
            // NOISE_AFTER_SILENCE_EVENT_FOUND twice and then NO_SILENCE_FOUND.
            if(noiseRecordedAfterFirstSilenceThreshold >= 3){
                noiseAfterSilence = false;
            }

            if(noiseAfterSilence && silenceMode != SilenceMode.SILENCE_MODE_WITH_ALL_FRAME){
                return NOISE_AFTER_SILENCE_EVENT_FOUND;
            }else{
                return NO_SILENCE_FOUND;
            }
        } else{
            // The first silent chunk of a run stamps its start and zeroes the helper's processing
            // total, so only time spent during this run is subtracted.
            if (firstSilenceMoment == 0) {
                firstSilenceMoment = System.currentTimeMillis();
                helper.reset();
            }

            // Example: a run started at 5000 ms, it is now 6500 ms, and 300 ms went to chunk
            // processing, giving 6500 - 300 - 5000 = 1200, which exceeds a 1000 ms threshold.
            long silenceTimeSum = System.currentTimeMillis() - helper.getTotalChunkConsumeTime() - firstSilenceMoment;

            if ((firstSilenceMoment != 0
                    && silenceTimeSum > silenceTimeThreshold)) {
                // A report needs three or more noisy chunks since the last report and zeroes that
                // count. While the same run goes on, later silent chunks get
                // SILENCE_NO_FIRST_FOUND instead of another length.
                if(noiseRecordedAfterFirstSilenceThreshold >= 3) {
                    noiseRecordedAfterFirstSilenceThreshold = 0;
                    return silenceTimeSum;
                }else{
                    return SILENCE_NO_FIRST_FOUND;
                }
            }else if(noiseAfterSilence && silenceMode != SilenceMode.SILENCE_MODE_WITH_ALL_FRAME){
                return NOISE_AFTER_SILENCE_EVENT_FOUND;
            }else{
                return NO_SILENCE_FOUND;
            }
        }
    }

    /**
     * Clears the run, noise count and flag; the helper's total and the threshold are kept.
     */
    public void reset(){
        firstSilenceMoment = 0;
        noiseRecordedAfterFirstSilenceThreshold = 0;
        noiseAfterSilence = false;
    }

    public SilenceMode getSilenceMode(){
        return silenceMode;
    }

}
