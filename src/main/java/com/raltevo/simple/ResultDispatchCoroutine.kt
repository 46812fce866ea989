/*
 * Runs a holder's onRequest in the given coroutine context, then passes any non-null result to its
 * onSuccess callback.
 */
package com.raltevo.simple

import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

internal class ResultDispatchCoroutine<T>(
    private val context: CoroutineContext,
    private val holder: RequestWrapper<T>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing onRequest yields null, so no onSuccess call follows.
        val result = CoroutineLauncher.withContext(context) {
            this@ResultDispatchCoroutine.holder.onRequest?.invoke()
        }
        // onSuccess is called only for a non-null result; otherwise the result is dropped.
        if (result != null && this@ResultDispatchCoroutine.holder.onSuccess != null) {
            this@ResultDispatchCoroutine.holder.onSuccess?.invoke(result)
        } else {
            // This only checks the holder itself, and no callback runs on this path.
            Objects.requireNonNull(this@ResultDispatchCoroutine.holder)
        }
    }
}
