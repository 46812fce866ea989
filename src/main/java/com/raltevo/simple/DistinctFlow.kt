/*
 * Passes upstream values on, but drops any value whose key the comparer finds equal to the key of
 * the last emitted value. For keys 1, 1, 2, 1 it emits the values with keys 1, 2, 1.
 */
package com.raltevo.simple

import kotlin.jvm.JvmField

class DistinctFlow<T>(
    private val upstream: Flow<T>,
    @JvmField val keySelector: (T) -> Any?,
    @JvmField val comparer: (Any?, Any?) -> Boolean
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        var previousKey: Any? = NULL

        upstream.collect(object : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val key = keySelector(value)
                // The NULL marker means nothing has been emitted yet, so the first value always
                // passes.
                val isEqual = previousKey !== NULL && comparer(previousKey, key)
                if (isEqual) return

                previousKey = key
                collector.emit(value)
            }
        })
    }
}
