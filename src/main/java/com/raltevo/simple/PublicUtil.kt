package com.raltevo.simple

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Runs a request block in a scope and hands its result, or what it threw, to the callbacks. */
object PublicUtil {

    @JvmStatic
    fun <T> setRequest(
        scope: CoroutineScope,
        block: suspend () -> T,
        context: CoroutineContext?,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit
    ): Job = scope.launch(context ?: EmptyCoroutineContext) {
        val result = try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            onError(t)
            return@launch
        }
        // Runs outside the try, so a throw from onSuccess never reaches onError.
        onSuccess(result)
    }
}
