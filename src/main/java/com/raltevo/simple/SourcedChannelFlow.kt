/*
 * Base for flows that read an upstream flow and emit into a buffered channel flow. Subclasses
 * implement collectTo, which both the channel path and the direct collect path call. When capacity
 * is -3 and the context needs no dispatcher switch, collect bypasses the channel.
 */
package com.raltevo.simple

import com.raltevo.simple.ChannelFlowUtils
import com.raltevo.simple.ThreadContextUtils
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

abstract class SourcedChannelFlow<S, T>(
        @JvmField
        val flow: Flow<S>,
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
) : BufferedFlow<T>(context, capacity, onBufferOverflow) {

    abstract suspend fun collectTo(scope: FlowCollector<T>)

    /**
     * Wraps the producer scope so values that collectTo emits are sent into the channel.
     */
    override suspend fun flowCollect(scope: ProducerScope<T>) {
        collectTo(ChannelCollector(scope))
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        // capacity -3: no channel is needed, so collect directly when the context allows it
        if (capacity == -3) {
            val collectContext = coroutineContext
            val newContext = collectContext + context
            // Merging the flow's context changed nothing, so collect in the caller's coroutine
            // with its own collector.
            if (newContext == collectContext) {
                return collectTo(collector)
            }
            // Same dispatcher but other elements differ. Run collectTo under the merged context
            // without a channel, wrapping the collector in SafeFlowCollector unless it is a
            // channel or no-op collector.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                val newCollector = if (collector is ChannelCollector<*> || collector is NoopCollector)
                    collector else SafeFlowCollector(
                        collector,
                        coroutineContext
                )
                return ChannelFlowUtils.collectWithContext(
                    newContext, newCollector, ThreadContextUtils.threadContextElements(newContext)
                ) {
                    collectTo(it)
                }
            }
        }
        return super.collect(collector) // use default implementation
    }

    override fun toString(): String = "$flow -> ${super.toString()}"
}
