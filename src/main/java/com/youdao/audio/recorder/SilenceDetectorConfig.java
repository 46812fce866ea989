/*
 * Bundles the settings a silence detector reads: a time threshold, the listener to notify, the
 * SilenceMode used to count silence and an optional noise cache file. Only the cache file can
 * change after construction, through its setter.
 */
package com.youdao.audio.recorder;

import com.youdao.audio.common.SilenceMode;

import java.io.File;

/**
 * 用来配置静音侦测器
 *
 */
public class SilenceDetectorConfig {

    public static long NO_SILENCE_CONFIG = -1L;

    /**
     * 统计噪音的文件
     */
    private File noiseCacheFile;

    /**
     * 静音的时间阈值
     */
    private final long silenceTimeThreshold;

    /**
     * 回调监听器
     */
    private final OnSilenceListener listener;

    /**
     * 统计静音的方式
     */
    private final SilenceMode silenceMode;

    /**
     * Short form that counts silence over all frames and leaves the noise cache file null.
     */
    public SilenceDetectorConfig(long silenceTimeThreshold, OnSilenceListener listener) {
        this(silenceTimeThreshold, listener, SilenceMode.SILENCE_MODE_WITH_ALL_FRAME, null);
    }

    public SilenceDetectorConfig(long silenceTimeThreshold, OnSilenceListener listener, SilenceMode silenceMode, File noiseCacheFile) {
        this.silenceTimeThreshold = silenceTimeThreshold;
        this.listener = listener;
        this.silenceMode = silenceMode;
        // Goes through the setter, so construction and later changes share a single assignment
        // path.
        setNoiseCacheFile(noiseCacheFile);
    }

    public OnSilenceListener getListener() {
        return listener;
    }

    public File getNoiseCacheFile() {
        return noiseCacheFile;
    }

    public SilenceMode getSilenceMode() {
        return silenceMode;
    }

    public long getSilenceTimeThreshold() {
        return silenceTimeThreshold;
    }

    /**
     * 如果需要，可以选择噪音缓存文件
     */
    public void setNoiseCacheFile(File noiseCacheFile) {
        this.noiseCacheFile = noiseCacheFile;
    }


    public interface OnSilenceListener {
        void onSilence(long silenceTime);
    }
}
