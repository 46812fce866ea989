/*
 * Callbacks a recorder delivers to its user: recorded frames, readiness, start, stop, silence
 * duration, errors and release.
 */
package com.youdao.audio.recorder;

import com.youdao.audio.common.AudioChunkWrapper;

/**
 * 音频录音机接口
 *
 */
public interface OnAudioRecordListener {
    void onAudioFrameRecorded(AudioChunkWrapper audioChunkWrapper);

    /**
     * 音频录制出现问题或许读取出错
     */
    void onError(int errorCode);

    void onReady();

    void onRelease();

    void onSilence(long silenceTime);

    void onStart();

    void onStop();
}
