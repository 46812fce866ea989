/*
 * Gives every AsrListener callback listed here an empty body, so an implementer overrides only the
 * events it handles.
 */
package com.youdao.ydasr

import com.youdao.ydasr.asrengine.model.AsrResult
import com.youdao.ydasr.asrengine.model.AsrResultCode

interface OptionalAsrListener : AsrListener {
    override fun onAsrStart() { }
    override fun onAsrVolumeChange(volume: Float) { }
    override fun onAsrSilentStart() { }
    override fun onAsrError(error: AsrResultCode) { }
    override fun onAsrStop() { }
    /**
     * Drops every result, so a listener that wants recognized text must override this.
     */
    override fun onAsrNext(result: AsrResult?, isSentence: Boolean) { }
    override fun onBluetoothAudioConnected() { }
    override fun onBluetoothAudioDisconnected() { }
    override fun onAsrRestart() { }
    override fun onAsrReconnecting() { }
    override fun onAsrSilentEnd() { }
}
