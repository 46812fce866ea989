package com.youdao.audio.util;

import android.media.AudioRecord;

import com.youdao.audio.recorder.AudioRecordConfig;

/**
 * Audio helpers shared by the recorders.
 */
public final class AudioUtil {
    private AudioUtil() {
    }

    /**
     * The platform minimum record buffer for the config's rate, channel mask and encoding, or
     * AudioRecord.ERROR_BAD_VALUE / ERROR when the combination is not supported.
     */
    public static int getMinBufferSize(AudioRecordConfig config) {
        // A negative result is an error code, not a size; check it before using it to size a
        // buffer.
        return AudioRecord.getMinBufferSize(
                config.sampleRateInHz(),
                config.channelConfig(),
                config.encodingFormat());
    }
}
