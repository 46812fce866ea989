package com.raltevo.simple

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps a view's height equal to the top system inset. Every value of kind takes the same branch,
 * so kind has no effect on the result.
 */
class InsetsListener(private val view: View, private val kind: Int) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View?, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            0 ->
                updateStatusBarHeight(view, windowInsets.systemWindowInsetTop)
            1 ->updateStatusBarHeight(view, windowInsets.systemWindowInsetTop)
            2 ->updateStatusBarHeight(view, windowInsets.systemWindowInsetTop)
            3 ->updateStatusBarHeight(view, windowInsets.systemWindowInsetTop)
            4 ->updateStatusBarHeight(view, windowInsets.systemWindowInsetTop)
            else ->updateStatusBarHeight(view, windowInsets.systemWindowInsetTop)
        }
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets
    }

    // Sizes the placeholder view to the height of the top system inset.
    private fun updateStatusBarHeight(target: View, height: Int) {
        // Throws ClassCastException if the view's layout params are not MarginLayoutParams.
        val params = target.layoutParams as ViewGroup.MarginLayoutParams
        params.height = height
        target.layoutParams = params
    }
}
