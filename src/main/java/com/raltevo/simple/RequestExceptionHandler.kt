package com.raltevo.simple

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Sends an uncaught failure of the launched request to the request's error callback.
 */
class RequestExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val request: RequestWrapper<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Only failures the coroutine does not catch get here; with a null onError they are dropped.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        request.onError?.invoke(exception)
    }
}
