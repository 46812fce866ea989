package com.raltevo.simple;

/**
 * ASR 语音识别回调接口
 */
public interface AsrCallback {
    /**
     * Recognition event callbacks. Partial results carry an isFinal flag along with text and lang.
     */
    default void onAsrStart() { }

    default void onAsrPartial(String text, String lang, boolean isFinal) { }

    default void onAsrResult(String text, String lang) { }

    default void onAsrStop() { }

    default void onAsrReset() { }

    /** Recognition failed with the engine's code and description. */
    default void onAsrError(String code, String message) { }

    /** An audio frame was recorded without a new result (the wave shows a low level). */
    default void onSilence() { }
}
