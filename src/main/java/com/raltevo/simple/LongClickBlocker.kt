package com.raltevo.simple

import android.view.View

/** Swallows long presses, so a view shows no text selection or context menu. */
object LongClickBlocker {
    /**
     * Returning true consumes the press, so the default long-press handling never runs.
     */
    @JvmField
    val blocker = View.OnLongClickListener { true }
}
