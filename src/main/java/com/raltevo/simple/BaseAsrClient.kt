package com.raltevo.simple

import com.youdao.ydasr.AsrParams

/**
 * Common part of the ASR engines: the manager's callback and the session parameters.
 */
abstract class BaseAsrClient(
    val callback: AsrEngineCallback,
    val asrParams: AsrParams
) : AsrEngine
