/*
 * Runs SuspendWork in the given context, then passes a non-null result to the dispatcher's
 * callback; a null result or a missing callback reaches only a null check.
 */
package com.raltevo.simple

import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

suspend fun CoroutineScope.callbackCoroutine(context: CoroutineContext, callbackFlow: ResultDispatchCoroutine<Any>) {
    val result = CoroutineLauncher.withContext(context, SuspendWork(callbackFlow, null))
    if (result != null) {
        val callback = callbackFlow.callback
        if (callback != null) {
            callback.invoke(result)
        } else {
            Objects.requireNonNull(callbackFlow)
        }
    } else {
        Objects.requireNonNull(callbackFlow)
    }
}
