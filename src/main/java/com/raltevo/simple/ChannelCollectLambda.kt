/*
 * Collects a buffered flow through a channel. The channel is built from the flow's capacity and
 * overflow setting, and a ChannelCoroutine over it runs ChannelCollectBlock in this host's context
 * combined with the flow's context. That coroutine and the collector are then passed to
 * startJobDeep.
 */
package com.raltevo.simple

internal suspend fun CoroutineHost.collectChannelFlow(
    flow: ValueCollector<Any?>,
    channelFlow: BufferedFlow<Any?>,
) {
    val context = channelFlow.context
    // An optional capacity (-3) is produced with the buffered default (-2).
    val capacity = if (channelFlow.capacity == -3) -2 else channelFlow.capacity
    val onBufferOverflow = channelFlow.onBufferOverflow
    val collectAction = ChannelCollectBlock(channelFlow)
    val channel = AppContextHolder2.create(capacity, onBufferOverflow, null, 4)
    val coroutineScope = CoroutineContextUtils.newContext(this, context)
    val coro = ChannelCoroutine(coroutineScope, channel)
    coro.start(3, coro, collectAction)
    startJobDeep(flow, coro, true)
}
