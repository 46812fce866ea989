package com.raltevo.simple

/**
 * Emits each upstream value after passing it through [transform].
 */
class TransformingCollector(
    private val transform: suspend (Any?) -> Any?,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
  override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
    // Emission suspends until the downstream collector has handled the transformed value.
    collector.emit(transform(value))
  }
}
