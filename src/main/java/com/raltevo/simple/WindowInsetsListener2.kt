/*
 * Sets the top system-window inset as the top margin of the given ConstraintLayout each time
 * insets are applied, then returns the insets unchanged.
 */
package com.raltevo.simple

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class WindowInsetsListener2(
    private val view: ConstraintLayout,
    private val type: Int
) : OnApplyWindowInsetsListener {
    
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (type) {
            0 -> {
                view.updateSystemStatus(insets.systemWindowInsetTop)
            }
            else -> {
                view.updateSystemStatus(insets.systemWindowInsetTop)
            }
        }
        return insets
    }
    
    private fun ConstraintLayout.updateSystemStatus(insetTop: Int) {
        // This cast needs the layout's params to be MarginLayoutParams; any other type throws
        // ClassCastException.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = insetTop
        // Assigning layoutParams again requests a new layout, so the new margin takes effect.
        layoutParams = params
    }
}
