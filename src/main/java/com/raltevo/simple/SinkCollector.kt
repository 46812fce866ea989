/*
 * A collector that accepts nothing: emit always throws NullPointerException, and collectAll throws
 * it too, releasing its CollectorFrame on the way out.
 */
package com.raltevo.simple

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

class SinkCollector<T> : FlowCollector<T> {
  override suspend fun emit(value: T) {
    throw NullPointerException()
  }

  suspend fun collectAll() {
    val loop = CollectorFrame<T>(null, coroutineContext)
    try {
      throw NullPointerException()
    } finally {
      loop.releaseIntercepted()
    }
  }
}
