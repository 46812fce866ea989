/*
 * Integer error codes that the recorders pass to onError and to stop listeners.
 */
package com.youdao.audio.recorder;

public class AudioErrorCode {
    /**
     * 默认错误
     */
    public static final int ERROR_DEFAULT = 0;
    /**
     * 创建AudioRecord失败
     */
    public static final int ERROR_CREATE_FAIL = 1;
    /**
     * 启动录制失败
     */
    public static final int ERROR_START_FAIL = 2;
    /**
     * 停止录制失败
     */
    public static final int ERROR_STOP_FAIL = 3;
    /**
     * 释放录制失败
     */
    public static final int ERROR_RELEASE_FAIL = 4;

    /**
     * Sent when AudioCaptor.initCapture returns false during init.
     */
    public static final int ERROR_INIT_FAIL = 5;

    public static final int ERROR_WAV_FILE_CREATE_FAIL = 6;

    public static final int ERROR_WAV_FILE_CLOSE_FAIL = 7;

    /**
     * This code and the next make the file recorder release itself before reporting the error.
     */
    public static final int ERROR_START_FAIL_FOR_OTHER_OCCUPY = 8;

    public static final int ERROR_FRAME_CAPTURE_ERROR = 9;
}
