/*
 * Drops leading values while areEquivalent holds, then forwards the first failing value and all
 * later ones.
 */
package com.raltevo.simple

import kotlin.jvm.internal.Ref

class DistinctUntilChangedCollector<T>(
    val hasEmitted: Ref.BooleanRef, val collector: FlowCollector<T>,
    val areEquivalent: suspend (T) -> Boolean
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (hasEmitted.element) {
            // 条件已经不成立过，之后的值直接向下传递
            collector.emit(value)
        } else {
            // 条件成立时丢弃当前值
            if (areEquivalent(value)) {
                return
            }
            // The flag is set before emitting, so the test never runs again.
            hasEmitted.element = true
            collector.emit(value)
        }
    }
}
