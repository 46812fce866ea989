/*
 * Adapts a SourcedChannelFlow into a suspend block that sends its values into a given collector.
 */
package com.raltevo.simple

class CollectFlowCoroutine(
    private val action: SourcedChannelFlow<Any, Any>
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>) {
        action.collectTo(collector)
    }
}
