package com.raltevo.simple

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** One request for [launchRequest]: [request] does the work; its result or failure goes to the callbacks. */
class LaunchRequestBuilder<T> {
    /**
     * Left null, the launched job ends without calling either callback.
     */
    var request: (suspend () -> T)? = null

    internal var success: ((T) -> Unit)? = null

    internal var error: ((Throwable) -> Unit)? = null

    fun onSuccess(block: (T) -> Unit) {
        success = block
    }

    fun onError(block: (Throwable) -> Unit) {
        error = block
    }
}

/**
 * Runs the built request in this scope; the result goes to onSuccess and any failure other than
 * cancellation to onError, both in this scope's context.
 */
fun <T> CoroutineScope.launchRequest(init: LaunchRequestBuilder<T>.() -> Unit): Job {
    val builder = LaunchRequestBuilder<T>().apply(init)
    return launch {
        val request = builder.request ?: return@launch
        val result = try {
            request()
        } catch (e: CancellationException) {
            // Rethrown so the job still cancels; onError never sees a cancellation.
            throw e
        } catch (e: Throwable) {
            // With no onError set, the failure is dropped.
            builder.error?.invoke(e)
            return@launch
        }
        // Runs outside the try, so an exception thrown by onSuccess never reaches onError.
        builder.success?.invoke(result)
    }
}
