package com.raltevo.simple

import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieResult

// An asynchronous result and the listeners waiting for it; ActionRunnable kind 6 hands the
// result to the success listeners, or its exception to the failure listeners.
class AsyncResultTask {
    /**
     * Volatile so a result set on a worker thread is seen by the thread that delivers it.
     */
    @Volatile
    var result: LottieResult<Any>? = null

    /**
     * A LinkedHashSet keeps each listener once and calls them in the order they were added.
     */
    val successListeners: MutableSet<LottieListener<Any>> = LinkedHashSet()

    val failureListeners: MutableSet<LottieListener<Throwable>> = LinkedHashSet()
}
