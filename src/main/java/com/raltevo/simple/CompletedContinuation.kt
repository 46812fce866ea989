/*
 * Holds a continuation's result together with an optional cancel handler, cancellation callback,
 * idempotent-resume token and cancellation cause, all as read-only fields.
 */
package com.raltevo.simple

data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
)
