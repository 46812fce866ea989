package com.raltevo.simple

/**
 * One request and its outcome callbacks: [onRequest] does the work, [onSuccess] gets its result,
 * [onError] gets any failure. Run by [RequestCoroutine]; failures reach [onError] through
 * [RequestExceptionHandler].
 */
class RequestWrapper<T> {
    var onRequest: (suspend () -> T?)? = null

    var onSuccess: ((T?) -> Unit)? = null

    var onError: ((Throwable) -> Unit)? = null
}
