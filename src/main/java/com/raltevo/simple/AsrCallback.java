package com.raltevo.simple;

/**
 * ASR 语音识别回调接口
 */
public interface AsrCallback {
    /**
     * Recognition event callbacks. Partial results carry an isFinal flag along with text and lang.
     */
    void onAsrStart();

    void onAsrPartial(String text, String lang, boolean isFinal);

    void onAsrResult(String text, String lang);

    void onAsrStop();

    void onAsrReset();
}
