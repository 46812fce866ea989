/*
 * Pairs a result value with a handler that receives the cancellation cause.
 */
package com.raltevo.simple

internal data class CompletedWithCancellation(
    @JvmField val result: Any?,
    @JvmField val onCancellation: (cause: Throwable) -> Unit
)
