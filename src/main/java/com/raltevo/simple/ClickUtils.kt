package com.raltevo.simple

import android.view.View

/**
 * Click binding helpers: every variant ignores a second tap that comes within its interval of the
 * last one handled on the same view, so a double tap does not open a page or pay twice.
 */
object ClickUtils {

    /**
     * 500 ms: a second tap within half a second of the last handled one is ignored.
     */
    const val DEFAULT_INTERVAL = 500L

    /** Debounced click; mode picks the tag the last-click time is kept under (see ClickDebounceListener). */
    @JvmStatic
    fun setDebouncedClickListener(view: View, interval: Long, block: (View) -> Unit, mode: Int) {
        // Replaces any click listener already set on the view.
        view.setOnClickListener(ClickDebounceListener(interval, block, mode))
    }

    @JvmStatic
    fun setOnSingleClickListener(view: View, interval: Long = DEFAULT_INTERVAL, actionEvent: (View) -> Unit) {
        // Same as click: both use mode 0.
        setDebouncedClickListener(view, interval, actionEvent, 0)
    }

    @JvmStatic
    fun click(view: View, interval: Long = DEFAULT_INTERVAL, handler: (View) -> Unit) {
        setDebouncedClickListener(view, interval, handler, 0)
    }
}

/**
 * Debounced click on this view; the block is given as onClick or as action.
 */
fun View.clickWithDebounce(
    interval: Long = ClickUtils.DEFAULT_INTERVAL,
    onClick: ((View) -> Unit)? = null,
    action: ((View) -> Unit)? = null
) {
    // onClick wins when both are given. With neither, no listener is set and any earlier one
    // stays.
    val block = onClick ?: action ?: return
    ClickUtils.setDebouncedClickListener(this, interval, block, 0)
}
