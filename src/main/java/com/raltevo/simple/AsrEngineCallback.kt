package com.raltevo.simple

import com.youdao.ydasr.AsrManager
import com.youdao.ydasr.asrengine.model.AsrResultCode

/**
 * How an [AsrEngine] reports back to the [AsrManager] that made it.
 */
interface AsrEngineCallback {
    /**
     * The manager that made the engine and receives its errors and stop.
     */
    val manager: AsrManager

    fun onError(errorCode: AsrResultCode)

    fun onStop()
}
