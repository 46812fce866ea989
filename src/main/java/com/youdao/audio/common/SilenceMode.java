/*
 * Only SILENCE_MODE_WITH_ALL_FRAME is compared in the detector, where it suppresses
 * noise-after-silence codes.
 */
package com.youdao.audio.common;

/**
 * 描述不同时刻录音碎片的静音处理模式
 */

public enum SilenceMode {
    SILENCE_MODE_WITCHOUT_SILENCE_FRAME_STRICTLY,
    SILENCE_MODE_WITHOUT_SILENCE_FRAME,
    /**
     * 接受所有模式的碎片
     */
    SILENCE_MODE_WITH_ALL_FRAME,
}
