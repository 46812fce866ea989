package com.raltevo.simple

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * In-process event bus: [post] hands an event to every current collector of [observe] for its
 * type. Events posted while nobody collects are dropped.
 */
class EventBusCore private constructor() {

    /**
     * With no replay, late collectors miss earlier events. Up to 64 events can wait for a slow
     * collector.
     */
    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    fun post(event: Any) {
        // The result of tryEmit is ignored, so an event that finds the buffer full is lost.
        events.tryEmit(event)
    }

    fun <T : Any> observe(type: Class<T>): Flow<T> = events.filterIsInstance(type.kotlin)

    companion object {
        private val instance = EventBusCore()

        @JvmStatic
        fun getInstance(): EventBusCore = instance
    }
}

/** Posts an event on the [EventBusCore]. */
fun sendMessage(event: Any) = EventBusCore.getInstance().post(event)
