package com.raltevo.simple

/**
 * What an [AsrWebSocketClient] session tells the engine that registered with it, and the parts of
 * that engine it needs to reconnect (fresh signed url, callback to the manager).
 */
interface AsrResponseListener {
    val socketSession: AsrWebSocketClient?
    val url: String
    val asrCallback: AsrEngineCallback

    /**
     * Replaces [url] with a freshly signed one before a reconnect.
     */
    fun buildSignedUrl()

    fun onClosed(code: Int, message: String)

    fun onError(t: String)

    fun onMessage(msg: String?)
}
