package com.raltevo.simple

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Background (IO) and main-thread dispatchers under the names the callers use. */
object DispatcherHolder {
    /**
     * IO, io, background and dispatcher are all Dispatchers.IO; editing one name leaves the others
     * on IO.
     */
    @JvmField
    val IO: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val background: CoroutineDispatcher = Dispatchers.IO

    /** Where network requests run. */
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val Main: CoroutineDispatcher = Dispatchers.Main

    @JvmField
    val main: CoroutineDispatcher = Dispatchers.Main
}
