package com.youdao.ydasr

import androidx.annotation.Keep

/**
 * The public, immutable form of the ASR settings. [AsrManager] copies [params] into an
 * [AsrParams] on each setASRLanguage, so the values set here are the starting point of every
 * connection. Audio settings default to what AsrManager records (16 kHz, mono, WAV head on the
 * first packet).
 */
@Keep
class ASRParams private constructor(private val mParams: Map<String, Any?>) {

    /**
     * A fresh copy each call, so later edits of the copy never reach this object.
     */
    fun params(): MutableMap<String, Any?> = HashMap(mParams)

    @Keep
    class Builder {
        // Defaults go in first and the setters overwrite them; keys never set stay absent from the
        // map rather than null.
        private val mParams: MutableMap<String, Any?> = HashMap<String, Any?>().apply {
            put(AsrParams.TRANSPATTERN, "stream")
            put(AsrParams.RECORD_SIMPLE_RATE, 16000)
            put(AsrParams.FORMAT, "wav")
            put(AsrParams.CHANNEL, "1")
        }

        fun transPattern(transPattern: String) = apply { mParams[AsrParams.TRANSPATTERN] = transPattern }

        fun timeoutStart(timeoutMillis: Long) = apply { mParams[AsrParams.SILENT_TIMEOUT_START] = timeoutMillis }

        fun timeoutEnd(timeoutMillis: Long) = apply { mParams[AsrParams.SILENT_TIMEOUT_END] = timeoutMillis }

        fun sentenceTimeout(timeoutMillis: Long) = apply { mParams[AsrParams.SENTENCE_TIMEOUT] = timeoutMillis }

        fun connectTimeout(timeoutMillis: Long) = apply { mParams[AsrParams.CONNECT_TIMEOUT] = timeoutMillis }

        fun isWaitServerDisconnect(wait: Boolean) = apply { mParams[AsrParams.WAIT_SERVER_DISCONNECT] = wait }

        // Copied so later calls on this builder never change an ASRParams already built.
        fun build(): ASRParams = ASRParams(HashMap(mParams))
    }
}
