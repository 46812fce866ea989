package com.raltevo.simple

import kotlinx.coroutines.CancellableContinuation

/** The pay callbacks' name for kotlinx's [CancellableContinuation] (from suspendCancellableCoroutine). */
typealias CancellableContinuation2<T> = CancellableContinuation<T>
