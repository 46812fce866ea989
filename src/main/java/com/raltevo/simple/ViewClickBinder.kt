package com.raltevo.simple

import android.os.SystemClock
import android.view.View

/**
 * Click binding with a throttle: a click within CLICK_INTERVAL ms of the last one handled on the
 * same view is ignored, so a double tap does not pay or open a page twice.
 */
object ViewClickBinder {

    const val CLICK_INTERVAL = 500L

    /**
     * Sets a throttled click listener on view; a null view is skipped.
     */
    @JvmStatic
    fun bindClick(view: View?, block: (View) -> Unit) {
        view ?: return
        // Each bind keeps its own time, starting at 0. Binding the view again replaces the
        // listener and starts a fresh count, so its first click passes.
        var lastClickTime = 0L
        view.setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            // Example: after a click handled at 1000 ms, a click at 1400 is dropped and one at
            // 1500 runs. The time is stamped before block runs, so a slow block counts from its
            // start.
            if (now - lastClickTime >= CLICK_INTERVAL) {
                lastClickTime = now
                block(v)
            }
        }
    }

    @JvmStatic
    fun setViewClickListener(view: View?, block: (View) -> Unit) = bindClick(view, block)

    @JvmStatic
    fun bind(view: View?, block: (View) -> Unit) = bindClick(view, block)

    @JvmStatic
    fun onClick(view: View?, block: (View) -> Unit) = bindClick(view, block)
}

fun View.bindClick(block: (View) -> Unit) = ViewClickBinder.bindClick(this, block)

fun View.binderClick(block: (View) -> Unit) = ViewClickBinder.bindClick(this, block)

fun View.clickThrottle(block: (View) -> Unit) = ViewClickBinder.bindClick(this, block)
