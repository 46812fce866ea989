/*
 * Suspending collector that forwards each received ChannelItem into the target flow.
 */
package com.raltevo.simple

class ChannelCollectBlock(private val target: BufferedFlow<Any?>) : suspend (ChannelItem) -> Unit {
    override suspend fun invoke(item: ChannelItem) {
        target.emit(item)
    }
}
