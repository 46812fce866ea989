package com.raltevo.simple

import java.util.Objects
import kotlin.coroutines.CoroutineContext

internal class ResultDispatchCoroutine(
    private val context: CoroutineContext,
    private val holder: AsyncRequest<Any>
) {
    suspend fun run() {
        // Request runs on the given context; a null request yields null.
        val result = CoroutineLauncher.withContext(context) {
            this@ResultDispatchCoroutine.holder.request?.invoke()
        }
        // onResult is called only for a non-null result; otherwise the result is dropped.
        if (result != null && this@ResultDispatchCoroutine.holder.onResult != null) {
            this@ResultDispatchCoroutine.holder.onResult?.invoke(result)
        } else {
            Objects.requireNonNull(this@ResultDispatchCoroutine.holder)
        }
    }
}
