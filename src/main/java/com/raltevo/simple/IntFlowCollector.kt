/*
 * Adapts an Int callback to a flow collector, forwarding each emitted value.
 */
package com.raltevo.simple

class IntFlowCollector(val callback: (Int) -> Unit) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        callback(value)
    }
}
