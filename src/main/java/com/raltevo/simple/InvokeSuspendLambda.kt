/*
 * Suspend lambda that ignores its collector and runs block once with the stored value.
 */
package com.raltevo.simple

import kotlinx.coroutines.flow.FlowCollector

class InvokeSuspendLambda(
    private val block: (StartValue) -> Unit,
    private val value: StartValue
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        block.invoke(value)
    }
}
