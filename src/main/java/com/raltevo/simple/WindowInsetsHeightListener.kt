/*
 * Each time insets are applied, the stored view's height is set to the top system window inset,
 * and the insets are returned unchanged. Mode 0, mode 1 and any other value take the same steps.
 * The stored view is resized, not insetView.
 */
package com.raltevo.simple

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class WindowInsetsHeightListener(
    private val view: View,
    private val mode: Int
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(insetView: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return insets.let { windowInsets ->
            when (mode) {
                0 -> {
                    // The params must be MarginLayoutParams, or the cast throws. Assigning them
                    // back makes the view lay out again with the new height; for example, a top
                    // inset of 84 px gives a height of 84 px.
                    val layoutParams = view.layoutParams
                    (layoutParams as ViewGroup.MarginLayoutParams).height = windowInsets.systemWindowInsetTop
                    view.layoutParams = layoutParams
                    windowInsets
                }
                1 -> {
                    val layoutParams = view.layoutParams
                    (layoutParams as ViewGroup.MarginLayoutParams).height = windowInsets.systemWindowInsetTop
                    view.layoutParams = layoutParams
                    windowInsets
                }
                else -> {
                    val layoutParams = view.layoutParams
                    (layoutParams as ViewGroup.MarginLayoutParams).height = windowInsets.systemWindowInsetTop
                    view.layoutParams = layoutParams
                    windowInsets
                }
            }
        }
    }
}
