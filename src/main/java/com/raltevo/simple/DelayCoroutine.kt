/*
 * Suspends the caller for delayMillis; ComplaintSubmitCoroutine runs it on the IO dispatcher.
 */
package com.raltevo.simple

class DelayCoroutine(private val delayMillis: Long) : suspend (AppCoroutineScope) -> Unit {
    override suspend fun invoke(scope: AppCoroutineScope) {
        kotlinx.coroutines.delay(delayMillis)
    }
}
