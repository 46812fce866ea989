package com.raltevo.simple

/**
 * One request and its outcome callbacks: [onRequest] does the work, [onSuccess] gets its result
 * when there is one, [onError] gets any failure. Run by [ResultDispatchCoroutine]; failures reach
 * [onError] through [RequestExceptionHandler].
 */
class RequestWrapper<T> {
    /**
     * All three start null and must be set before the request runs.
     */
    var onRequest: (suspend () -> T?)? = null

    var onSuccess: ((T) -> Unit)? = null

    var onError: ((Throwable) -> Unit)? = null
}
