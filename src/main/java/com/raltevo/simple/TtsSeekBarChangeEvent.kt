package com.raltevo.simple

/**
 * A playback setting changed on the settings page: which one ([key]) and its new value.
 */
data class TtsSeekBarChangeEvent(val key: ChangeKey, val value: Float)
