package com.raltevo.simple

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A state holder for one-off UI events: it reads like a [MutableStateFlow] (value, post, send),
 * but a collector gets every value set, in order, not only the newest one. A view model that
 * posts several events in a row has each of them applied.
 */
class UiEventFlow<T>(initial: T) : MutableStateFlow<T> {

    private val state = MutableStateFlow(initial)
    /**
     * With an unbounded buffer, tryEmit never fails, so no event is dropped; replay = 1 gives a
     * new collector the latest value.
     */
    private val events = MutableSharedFlow<T>(replay = 1, extraBufferCapacity = Int.MAX_VALUE)

    init {
        // Seeds the replay, so a first collector gets the initial value, as it would from a
        // StateFlow.
        events.tryEmit(initial)
    }

    override var value: T
        get() = state.value
        set(value) {
            state.value = value
            events.tryEmit(value)
        }

    override fun compareAndSet(expect: T, update: T): Boolean {
        if (!state.compareAndSet(expect, update)) return false
        events.tryEmit(update)
        return true
    }

    /**
     * This is the single current value, not the events still pending.
     */
    override val replayCache: List<T> get() = state.replayCache

    override val subscriptionCount: StateFlow<Int> get() = events.subscriptionCount

    override suspend fun emit(value: T) {
        this.value = value
    }

    override fun tryEmit(value: T): Boolean {
        this.value = value
        return true
    }

    @Deprecated("A state holder keeps its current value.", level = DeprecationLevel.ERROR)
    override fun resetReplayCache() {
        throw UnsupportedOperationException("UiEventFlow keeps its current value")
    }

    override suspend fun collect(collector: FlowCollector<T>): Nothing = events.collect(collector)
}
