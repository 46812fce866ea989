package com.raltevo.simple

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine exception handler that hands the failure to a callback; with a null callback the
 * exception is dropped.
 */
class CallbackExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val callback: ((Throwable) -> Unit)?
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Only reached for uncaught failures of launch-style root coroutines. An async failure stays
     * in its Deferred.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        callback?.invoke(exception)
    }
}
