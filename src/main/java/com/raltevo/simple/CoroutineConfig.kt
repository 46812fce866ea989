package com.raltevo.simple

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The process-wide scope for work that outlives a screen, the empty base context that callers add
 * their dispatcher to, and the key exception handlers register under.
 */
@OptIn(DelicateCoroutinesApi::class)
object CoroutineConfig {
    @JvmStatic
    val scope: CoroutineScope get() = GlobalScope

    @JvmStatic
    val context: CoroutineContext get() = EmptyCoroutineContext

    /**
     * The single companion key that handlers register under.
     */
    @JvmField
    val Key: CoroutineExceptionHandler.Key = CoroutineExceptionHandler.Key
}
