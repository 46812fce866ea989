/*
 * Subtype of the unchecked YDAudioException carrying only a message.
 */
package com.youdao.audio.common;

/**
 * 声音录制驱动的状态异常
 */

public class IllegalAudioStateException extends YDAudioException {

    public IllegalAudioStateException(String message) {
        super(message);
    }
}
