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
