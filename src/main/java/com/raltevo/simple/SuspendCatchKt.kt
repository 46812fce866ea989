/*
 * Runs the block with the cause. If the block throws, the cause is added to the new exception as
 * suppressed.
 */
package com.raltevo.simple

/**
 *  抑制try/catch异常
 */
internal suspend fun <T> FlowCollector<T>.invokeWithSuppressed(
    function: suspend FlowCollector<T>.(Throwable?) -> Unit,
    cause: Throwable?
) {
    try {
        function.invoke(this, cause)
    } catch (t: Throwable) {
        // The same instance is skipped because addSuppressed rejects self-suppression.
        if (cause != null && cause !== t) {
            t.addSuppressed(cause)
        }
        throw t
    }
}
