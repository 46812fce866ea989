/*
 * Collects upstream through collectSafely, and if it returns a throwable, hands it to catchHandler
 * with the same collector.
 */
package com.raltevo.simple

class CatchFlow<out T>(
    @JvmField val upstream: Flow<T>,
    @JvmField val catchHandler: suspend FlowCollector<T>.(Throwable) -> Unit
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val e = collectSafely(upstream, collector)
        if (e != null) catchHandler(collector, e)
    }
}
