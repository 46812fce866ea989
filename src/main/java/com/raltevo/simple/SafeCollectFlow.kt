/*
 * Runs block against a CollectorFrame over the caller's collector and context, then passes
 * forward's items straight to that collector.
 */
package com.raltevo.simple

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class SafeCollectFlow(
    private val block: suspend (FlowCollector<Any?>) -> Unit,
    private val forward: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val context = coroutineContext
        val safe = CollectorFrame(collector, context)
        try {
            block(safe)
        } finally {
            // Runs even if block throws; in that case forward is never collected.
            safe.releaseIntercepted()
        }
        forward.collect(collector)
    }
}
