/*
 * Suspends until the wrapped flow completes, handing each value to NoopCollector.
 */
package com.raltevo.simple

class FlowDrainer(private val flow: ValueFlow<Any?>) {   suspend fun drain() {
        flow.collect(NoopCollector)
    }
}
