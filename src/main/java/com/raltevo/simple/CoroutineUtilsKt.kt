package com.raltevo.simple

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

// Rethrows the exception in the caller after a round trip through the background dispatcher
suspend fun dispatchException(exception: Exception): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
    DispatcherHolder.background.dispatch(continuation.context, Runnable { continuation.intercepted().resumeWithException(exception) })
    // Marks the call as suspended; it completes only when the posted runnable resumes it.
    COROUTINE_SUSPENDED
}
