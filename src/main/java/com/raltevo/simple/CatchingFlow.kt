/*
 * Wraps an upstream flow so an action runs once collection ends; after normal completion it runs
 * on a CollectorFrame with a null cause, and that frame is released afterwards.
 */
package com.raltevo.simple

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CatchingFlow<T>(private val upstream: Flow<T>, private val onError: suspend FlowCollector<T>.(Throwable?) -> Unit) : Flow<T> {

  override suspend fun collect(collector: FlowCollector<T>) {
    try {
      upstream.collect(collector)
    } catch (e: Throwable) {
      // the action still runs with the failure, then the failure is passed on
      invokeAction(ExceptionHolder(e), onError, e)
      throw e
    }
    val frame = CollectorFrame(collector, coroutineContext)
    try {
      frame.onError(null)
    } finally {
      // Runs even when the action throws.
      frame.releaseIntercepted()
    }
  }
}
