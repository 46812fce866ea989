/*
 * Returns the element as CoroutineContext2, or null when it is null or of another type.
 */
package com.raltevo.simple

import kotlin.coroutines.CoroutineContext

object ContextElementCaster : (CoroutineContext.Element?) -> CoroutineContext2? {
    override fun invoke(element: CoroutineContext.Element?): CoroutineContext2? {
        return element as? CoroutineContext2
    }
}
