package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body that (re)loads the subscription records shown by a [PayMethodFragment]; the
 * continuation argument is unused and passed as null.
 */
class ReadHistoryAction(
    private val fragment: PayMethodFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; the records load in the coroutine that runs this body.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.loadSubscribeRecords()
    }
}
