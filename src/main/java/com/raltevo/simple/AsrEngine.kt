package com.raltevo.simple

/**
 * A streaming speech-recognition connection as [com.youdao.ydasr.AsrManager] drives it: connect,
 * feed audio, stop.
 */
interface AsrEngine {
    /**
     * Opens the connection; audio goes through [sendAudio] after it.
     */
    fun connect()

    /**
     * One chunk of recorded audio for the current session.
     */
    fun sendAudio(bs: ByteArray)

    /**
     * Ends the session; the engine then reports [AsrEngineCallback.onStop].
     */
    fun stop(waitServer: Boolean)

    /**
     * Called when the Bluetooth audio route comes or goes.
     */
    fun changeAudioModel()
}
