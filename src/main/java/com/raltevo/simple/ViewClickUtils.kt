package com.raltevo.simple

import android.view.View

/**
 * 防抖点击（默认间隔1000ms）
 * @param block 点击事件处理逻辑
 */
fun View.setDebouncedClickListener(
    delayDuration: Long = 1000L,
    block: (View) -> Unit
) {
    // The debounced variant uses ThrottledClickListener, and the throttled one below uses
    // ClickDebounceListener with mode 1.
    val listener = ThrottledClickListener(delayDuration, block)
    setOnClickListener(listener)
}

/**
 * 节流点击（默认间隔500ms）
 * @param block 点击事件处理逻辑
 */
fun View.setThrottledClickListener(
    delayDuration: Long = 500L,
    block: (View) -> Unit
) {
    val listener = ClickDebounceListener(delayDuration, block, 1)
    setOnClickListener(listener)
}

/**
 * The same debounced and throttled clicks called on a view passed in.
 */
object ViewClickUtils {
    /** Debounced click; mode picks the tag the last-click time is kept under (see ClickDebounceListener). */
    @JvmStatic
    fun setDebouncedClickListener(view: View, delayDuration: Long, block: (View) -> Unit, mode: Int) =
        view.setOnClickListener(ClickDebounceListener(delayDuration, block, mode))

    @JvmStatic
    fun setDebouncedClickListener(view: View, delayDuration: Long = 1000L, block: (View) -> Unit) =
        view.setDebouncedClickListener(delayDuration, block)

    @JvmStatic
    fun setOnSingleClickListener(view: View, delayDuration: Long = 1000L, block: (View) -> Unit) =
        view.setDebouncedClickListener(delayDuration, block)

    @JvmStatic
    fun debounceClick(view: View, delayDuration: Long = 1000L, action: (View) -> Unit) =
        view.setDebouncedClickListener(delayDuration, action)

    @JvmStatic
    fun setClickListener(view: View, delayDuration: Long = 500L, action: (View) -> Unit) =
        view.setThrottledClickListener(delayDuration, action)
}
