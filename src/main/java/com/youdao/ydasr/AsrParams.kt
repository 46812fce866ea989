/*
 * Holds ASR session settings in a caller-supplied mutable map keyed by the companion's string
 * constants, and exposes them as typed properties. Each property is lazy, so the map is read and
 * cast once on first access and that value is kept. The timeout and wait-disconnect properties
 * fall back to the companion defaults when the key is absent or null.
 */
package com.youdao.ydasr

import androidx.annotation.Keep

class AsrParams(internal val mParas: MutableMap<String, Any?>) {
    @Keep
    companion object {
        const val APP_KEY = "APP_KEY"
        const val FROM = "from"
        const val TO = "to"
        const val TRANSPATTERN = "transPattern"
        const val RECORD_SIMPLE_RATE = "RECORD_SIMPLE_RATE"
        const val FORMAT = "format"
        const val CHANNEL = "channel"

        const val SILENT_TIMEOUT_START = "SILENT_TIMEOUT_START"
        const val SILENT_TIMEOUT_END = "SILENT_TIMEOUT_END"

        const val SENTENCE_TIMEOUT = "SENTENCE_TIMEOUT"
        const val CONNECT_TIMEOUT = "CONNECT_TIMEOUT"

        const val WAIT_SERVER_DISCONNECT = "WAIT_SERVER_DISCONNECT"

        const val DEFAULT_SILENT_TIMEOUT_START = 2000L
        const val DEFAULT_SILENT_TIMEOUT_END = 120000L
        const val DEFAULT_SENTENCE_TIMEOUT = 3000L
        const val DEFAULT_CONNECT_TIMEOUT = 10000L

        const val DEFAULT_WAIT_SERVER_DISCONNECT = false
    }

    /**
     * The appKey and the properties from transPattern to channel have no default, so the first
     * read throws if the key is missing, null or of another type.
     */
    internal val appKey: String by lazy { mParas[APP_KEY] as String }

    /**
     * The value must be stored as a Long, such as 2000L; a boxed Int 2000 fails this cast instead
     * of using the default.
     */
    internal val timeoutStart: Long by lazy {
        (mParas[SILENT_TIMEOUT_START] as Long?)
            ?: DEFAULT_SILENT_TIMEOUT_START
    }
    internal val timeoutEnd: Long by lazy {
        (mParas[SILENT_TIMEOUT_END] as Long?)
            ?: DEFAULT_SILENT_TIMEOUT_END
    }

    internal val sentenceTimeout: Long by lazy {
        (mParas[SENTENCE_TIMEOUT] as Long?)
            ?: DEFAULT_SENTENCE_TIMEOUT
    }

    internal val connectTimeout: Long by lazy {
        (mParas[CONNECT_TIMEOUT] as Long?)
            ?: DEFAULT_CONNECT_TIMEOUT
    }

    internal val isWaitServerDisconnect: Boolean by lazy {
        (mParas[WAIT_SERVER_DISCONNECT] as Boolean?)
            ?: DEFAULT_WAIT_SERVER_DISCONNECT
    }

    internal val transPattern: String by lazy { mParas[TRANSPATTERN] as String }
    internal val from: String by lazy { mParas[FROM] as String }
    internal val to: String by lazy { mParas[TO] as String }
    /**
     * The sample rate must be stored as an Int, unlike the Long timeouts.
     */
    internal val recordRate: Int by lazy { mParas[RECORD_SIMPLE_RATE] as Int }
    internal val format: String by lazy { mParas[FORMAT] as String }
    internal val channel: String by lazy { mParas[CHANNEL] as String }

    /**
     * Uses containsKey, so a key mapped to null still counts as present.
     */
    private fun checkNecessaryParam(): Boolean {
        return mParas.containsKey(FROM) && mParas.containsKey(TO) && mParas.containsKey(
            TRANSPATTERN
        )
    }

    /**
     * A value written after its property was first read is not seen by that property.
     */
    internal fun addParam(key: String, value: Any?) {
        mParas[key] = value
    }
}
