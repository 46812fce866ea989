package com.raltevo.simple

/**
 * Messages shown when the reporting setup cannot start.
 */
object ErrorMessages {
    /**
     * Reported when the channel value is empty and setup cannot start.
     */
    const val EMPTY_CHANNEL = "channel 不能为空"
}
