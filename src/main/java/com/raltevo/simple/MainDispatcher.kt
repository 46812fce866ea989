package com.raltevo.simple

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The main-thread dispatcher under the names the callers use. */
object MainDispatcher {
    /**
     * Every getter reads Dispatchers.Main anew, so work dispatched through it runs on the main
     * thread.
     */
    @JvmStatic
    val dispatcher: CoroutineDispatcher get() = Dispatchers.Main

    @JvmStatic
    val main: CoroutineDispatcher get() = Dispatchers.Main

    @JvmStatic
    val default: CoroutineDispatcher get() = Dispatchers.Main
}
