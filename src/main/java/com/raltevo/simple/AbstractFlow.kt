/*
 * Runs the flow's block against a SafeCollector built from the caller's collector and coroutine
 * context, releasing it even if the block throws.
 */
package com.raltevo.simple

import kotlin.coroutines.coroutineContext

abstract class AbstractFlow<T> : Flow<T> {
  final override suspend fun collect(collector: FlowCollector<T>) {
    val safeCollector = SafeCollector(collector, coroutineContext)

    try {
      // Runs the flow's block against the context-checking collector.
      (this as SafeFlow<T>).block(safeCollector)
    } finally {
      safeCollector.releaseIntercepted()
    }
  }
}
