/*
 * Implements a channel that buffers at most one element in state, guarded by lock. When the buffer
 * is empty, offer hands an element straight to a waiting receiver; otherwise it overwrites the
 * buffered element and reports the dropped one to the undelivered-element handler. pollValue takes
 * the buffered element and clears it. Because isFullBuffer is false, senders never wait.
 */
package com.raltevo.simple

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

open class BufferedLockChannel<E>(
    onUndeliveredElement: ((E) -> Unit)?
) : GsonProvider<E>(onUndeliveredElement) {

    val lock = ReentrantLock()

    /**
     * Holds either ChannelState.EMPTY or the one buffered element; it is read and written only
     * while lock is held.
     */
    var state: Any? = ChannelState.EMPTY

    final override fun isFullBuffer(): Boolean = false

    final override fun isBufferAlwaysEmpty(): Boolean = false

    final override fun hasReceiveQueue(): Boolean = false

    override fun pollValue(): Any? {
        return lock.withLock {
            val result = state
            // An empty buffer yields the close token if the channel is closed, else NULL_VALUE.
            if (result === ChannelState.EMPTY) return closedValue() ?: ChannelState.NULL_VALUE
            state = ChannelState.EMPTY
            return result
        }
    }

    /**
     * Must run under lock. It replaces state and returns any handler failure instead of throwing
     * it, so the caller can throw only after state is set.
     */
    @Suppress("UNCHECKED_CAST")
    fun swapState(newState: Any?): UndeliveredElementException? {
        val stateValue = state
        val handler = onUndeliveredElement
        val exception = if (stateValue !== ChannelState.EMPTY && handler != null) callUndeliveredElement(
            handler,
            stateValue as E,
            null
        ) else null
        state = newState
        return exception
    }

    override fun describeState(): String = lock.withLock { "(value=$state)" }

    override fun offer(element: E): Any {
        val receive = lock.withLock {
            closedValue()?.let { return it }
            if (state === ChannelState.EMPTY) {
                while (true) {
                    val receive = takeReceiver() ?: break
                    if (receive is Closed<*>) return receive
                    val token = receive.tryResumeReceive(element, null)
                    if (token != null) return@withLock receive
                }
            }
            val undeliveredElementException = swapState(element)
            if (undeliveredElementException != null) throw undeliveredElementException
            return ChannelState.OFFER_SUCCESS
        }
        // The hand-off to a waiting receiver completes outside the lock
        receive.completeResumeReceive(element)
        return receive.offerResult
    }

    override fun enqueueReceive(receive: ReceiveSink<E>): Boolean = lock.withLock {
        super.enqueueReceive(receive)
    }

    final override fun isEmpty(): Boolean = lock.withLock {
        ChannelState.EMPTY === state
    }

    override fun cancelInternal(notifyHandlers: Boolean) {
        var exception: UndeliveredElementException? = null
        lock.withLock { exception = swapState(ChannelState.EMPTY) }
        super.cancelInternal(notifyHandlers)
        // Thrown only after state is cleared and base cancellation has run.
        exception?.let { throw it }
    }
}
