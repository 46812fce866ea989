package com.raltevo.simple

import android.os.SystemClock

/** Drops a second click on the same view id that comes within [INTERVAL] ms of the first. */
object DoubleClickUtils {
    private const val INTERVAL = 500L
    private var lastId = 0
    private var lastTime = 0L

    @JvmStatic
    fun isFastDoubleClick(id: Int): Boolean {
        val now = SystemClock.elapsedRealtime()
        // A click on another id never counts as fast, but still becomes the one compared next.
        val fast = id == lastId && now - lastTime < INTERVAL
        lastId = id
        lastTime = now
        return fast
    }
}
