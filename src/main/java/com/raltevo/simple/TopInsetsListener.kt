/*
 * Sets the container's top margin from the window insets whenever they are applied, so its content
 * starts below the top system bars. Modes 2 and 3 use only the status bar height; modes 0, 1 and
 * any other value use systemWindowInsetTop. The insets are returned as received, not consumed.
 */
package com.raltevo.simple

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.raltevo.simple.module.setting.WebClientActivity

// Pushes the container below the status bar by setting its top margin from the window insets.
class TopInsetsListener(
    val container: ConstraintLayout,
    val mode: Int
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(target: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val (insets, layoutParams) = when (mode) {
            0 -> {
                // Every mode pairs the same insets with the same params.
                windowInsets to container.layoutParams as ViewGroup.MarginLayoutParams
            }
            1 -> {
                windowInsets to container.layoutParams as ViewGroup.MarginLayoutParams
            }
            2 -> {
                windowInsets to container.layoutParams as ViewGroup.MarginLayoutParams
            }
            3 -> {
                windowInsets to container.layoutParams as ViewGroup.MarginLayoutParams
            }
            else -> {
                WebClientActivity.defaultState
                windowInsets to container.layoutParams as ViewGroup.MarginLayoutParams
            }
        }

        when (mode) {
            0, 1 -> {
                layoutParams.topMargin = insets.systemWindowInsetTop
                // Assigning layoutParams again requests a new layout, which is what makes the
                // changed margin take effect.
                container.layoutParams = layoutParams
            }
            2, 3 -> {
                // Example: a status bar inset of 24 px gives topMargin 24, whatever other top
                // insets are present.
                layoutParams.topMargin =
                    insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                container.layoutParams = layoutParams
            }
            else -> {
                layoutParams.topMargin = insets.systemWindowInsetTop
                container.layoutParams = layoutParams
            }
        }

        return insets
    }
}
