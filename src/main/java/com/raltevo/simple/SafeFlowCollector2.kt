/*
 * Wraps a FlowCollector so an exception thrown by the delegate's emit is stored in the shared
 * reference and then rethrown unchanged.
 */
package com.raltevo.simple

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class SafeFlowCollector2<T>(private val delegate: FlowCollector<T>, private val owner: Ref.ObjectRef<Throwable>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        try {
            delegate.emit(value)
        } catch (e: Throwable) {
            owner.element = e
            throw e
        }
    }
}
