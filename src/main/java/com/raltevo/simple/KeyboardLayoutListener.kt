package com.raltevo.simple

import android.view.ViewTreeObserver
import android.view.Window

/**
 * Layout listener of [StatusBarUtils.addKeyboardListener]: on each layout pass it measures the
 * keyboard and tells [listener] when the height differs from the last one in [lastHeight] (a
 * one-slot array shared with the caller).
 */
class KeyboardLayoutListener(
    private val window: Window,
    private val lastHeight: IntArray,
    private val listener: ViewListener
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val height = StatusBarUtils.getKeyboardHeight(window)
        // Only changes are reported; layout passes at the same height stay silent.
        if (lastHeight[0] != height) {
            // Stored before the callback, so a layout pass the listener triggers sees the new
            // height.
            lastHeight[0] = height
            listener.onStep(height)
        }
    }
}
