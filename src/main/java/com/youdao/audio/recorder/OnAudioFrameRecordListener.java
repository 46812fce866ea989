package com.youdao.audio.recorder;

import com.youdao.audio.common.AudioChunkWrapper;

/**
 * 包的音频录制
 *
 */

public interface OnAudioFrameRecordListener {
    /**
     * 当音频帧被记录之后调用.
     *
     * @param audioChunkWrapper 音频的包装
     */
    void onAudioFrameRecorded(AudioChunkWrapper audioChunkWrapper);
}
