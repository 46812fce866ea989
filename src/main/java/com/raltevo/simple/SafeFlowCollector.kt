/*
 * Each emitted value goes through ContextHelper.emitInContext with three things: the stored
 * context, one lock created from that context at construction, and collectAction, which forwards
 * the value to the wrapped collector.
 */
package com.raltevo.simple

import kotlin.coroutines.CoroutineContext

class SafeFlowCollector<T>(
    collector: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {

    private val collectorLock: Any = ThreadContextHelper.createLock(context)
    private val collectAction: suspend (T) -> Unit = { value ->
        collector.emit(value)
    }

    override suspend fun emit(value: T) {
        ContextHelper.emitInContext(
            context = context,
            value = value,
            lock = collectorLock,
            action = collectAction
        )
    }
}
