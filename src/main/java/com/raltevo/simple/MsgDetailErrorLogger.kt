package com.raltevo.simple

/**
 * Swallows every throwable so message-detail failures never crash the caller.
 */
internal object MsgDetailErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // The error is ignored.
    }
}
