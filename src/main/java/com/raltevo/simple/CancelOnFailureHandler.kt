/*
 * Cancels the wrapped HTTP call on every invocation, whatever throwable or null it receives.
 */
package com.raltevo.simple

class CancelOnFailureHandler(
    private val job: HttpCall,
) : Function1<Throwable?, Unit> {
  override fun invoke(it: Throwable?) {
    job.cancel()
  }
}
