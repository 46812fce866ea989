package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The resend countdown of the SMS code page: [start] at once, then [next] with the seconds left,
 * once a second from [time] down to 1, and [end] a second after the last tick.
 */
class CountDownCoroutine(
    private val time: Int,
    private val start: (CoroutineScope) -> Unit,
    private val end: () -> Unit,
    private val next: (Int) -> Unit,
    @Suppress("UNUSED_PARAMETER") marker: Any?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Example: time 3 gives start, next(3), next(2), next(1), then end, about four seconds in all.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        start(scope)
        // A time of 0 or less skips the ticks, and end still follows one second later.
        for (second in time downTo 1) {
            delay(1000)
            next(second)
        }
        delay(1000)
        end()
    }
}
