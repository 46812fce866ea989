/*
 * Unchecked base exception for the audio package, carrying only a message.
 */
package com.youdao.audio.common;

public class YDAudioException extends RuntimeException {
    public YDAudioException(String message) {
        super(message);
    }
}
