package com.youdao.ydasr

import com.youdao.ydasr.asrengine.model.AsrResult
import com.youdao.ydasr.asrengine.model.AsrResultCode

/**
 * ASR状态《低耦合》
 */
interface AsrListener {
    /**
     * Called in order with the other callbacks as the recognition session moves through its
     * states.
     */
    fun onAsrStart()

    /**
     * 识别结果回调，isSentence 表示是否已断句
     */
    fun onAsrNext(
        result: AsrResult?,
        isSentence: Boolean
    )

    fun onAsrVolumeChange(volume: Float)
    fun onAsrStop()
    fun onAsrError(error: AsrResultCode)
    fun onAsrRestart()
    fun onBluetoothAudioConnected()
    fun onBluetoothAudioDisconnected()
    fun onAsrReconnecting()
    /**
     * Posted through the main-thread handler and cancelled whenever the session stops.
     */
    fun onAsrSilentStart() //静音开始的回调
    fun onAsrSilentEnd()//静音结束的回调
}
