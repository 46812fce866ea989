package com.base.subscribe.base

import com.raltevo.simple.ViewClickBinder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** What [rxLaunch] runs: [block] off the main thread, then [onSuccess] with its result or [onError]. */
class RxLaunchRequest<T> {
    var block: (suspend () -> T)? = null
    var onSuccess: ((T) -> Unit)? = null
    var onError: ((Throwable) -> Unit)? = null
}

/**
 * Launches a request in [scope]: the block runs on the IO dispatcher, its result goes to onSuccess
 * and any failure (other than cancellation) to onError, both back in [scope]'s context.
 */
fun <T> ViewClickBinder.rxLaunch(scope: CoroutineScope, init: RxLaunchRequest<T>.() -> Unit): Job {
    val request = RxLaunchRequest<T>().apply(init)
    return scope.launch {
        // With no block set, nothing runs and neither callback fires.
        val block = request.block ?: return@launch
        val result = try {
            withContext(Dispatchers.IO) { block() }
        } catch (e: CancellationException) {
            // Rethrown so the job cancels normally; onError never sees a cancellation.
            throw e
        } catch (e: Throwable) {
            request.onError?.invoke(e)
            return@launch
        }
        // Runs outside the try, so an exception thrown by onSuccess goes to the scope, not to
        // onError.
        request.onSuccess?.invoke(result)
    }
}
