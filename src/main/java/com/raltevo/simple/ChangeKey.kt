package com.raltevo.simple

/** Which playback setting a [TtsSeekBarChangeEvent] is about. */
enum class ChangeKey {
    /**
     * The only entry, so a when over ChangeKey has one branch.
     */
    SPEED_SEEK_CHANGE,
}
