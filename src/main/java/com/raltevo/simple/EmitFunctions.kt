/*
 * Holds FlowCollector.emit as a plain function of collector, value and continuation.
 */
package com.raltevo.simple

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
private val emitFunction =
    FlowCollector<Any?>::emit as Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>
