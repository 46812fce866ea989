package com.raltevo.simple

import android.os.Looper

/** Runs [block] on the main thread: at once when already there, else posted to the main looper. */
fun handleUI(block: () -> Unit) {
    // Comparing loopers tells whether the caller is on the main thread; there the block runs
    // inline and in order.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        MainHandler.post(Runnable { block() })
    }
}

/** Runs [block] on the main thread after [delayMillis] ms. */
fun handleDelay(delayMillis: Long, block: () -> Unit) {
    // Always posted, even from the main thread, so block never runs inline.
    MainHandler.postDelayed(Runnable { block() }, delayMillis)
}
