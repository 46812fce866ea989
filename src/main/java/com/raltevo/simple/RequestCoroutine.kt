package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Runs the request's work on [dispatcher], then hands the result to its success callback in the
 * launching scope.
 */
class RequestCoroutine<T>(
    private val dispatcher: CoroutineContext,
    private val request: RequestWrapper<T>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(dispatcher) { request.onRequest?.invoke() }
        request.onSuccess?.invoke(result)
    }
}
