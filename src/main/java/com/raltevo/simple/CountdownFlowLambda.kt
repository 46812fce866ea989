/*
 * Emits maxCount down to 0 with a one-second wait before each value, so 3 yields 3, 2, 1, 0 over
 * about four seconds; a negative count emits nothing.
 */
package com.raltevo.simple

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 倒计时 Flow 的发射逻辑
 * 每隔一秒依次发射 maxCount 到 0
 */
class CountdownFlowLambda(private val maxCount: Int) : suspend (FlowCollector<Int>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Int>) {
        for (i in maxCount downTo 0) {
            delay(1000)
            collector.emit(i)
        }
    }
}
