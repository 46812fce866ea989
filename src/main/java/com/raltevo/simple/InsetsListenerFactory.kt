/*
 * Applies window insets to a ConstraintLayout in one of two ways, chosen by insetType. It sets a
 * top margin or a top padding and always returns the insets unconsumed, so later listeners still
 * receive them.
 */
package com.raltevo.simple

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * 窗口Inset监听器工厂
 * 用于统一处理不同Activity的窗口Inset变化
 */
class InsetsListenerFactory(
    private val constraintLayout: ConstraintLayout,
    private val insetType: Int // 0: top margin for PhoneLoginWebClientActivity, 1: padding for LandscapeScreenShowActivity, other: top margin for ExperiencePlanActivity
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Type 0 and every value other than 1 do the same thing, setting the top margin to the
        // system window top inset; type 1 uses only the status-bar top inset as padding.
        return when (insetType) {
            0 -> {
                // 用于 PhoneLoginWebClientActivity - 设置顶部 margin
                val params = constraintLayout.layoutParams as ViewGroup.MarginLayoutParams
                // The cast throws if the layout's params are not margin params, and assigning the
                // params back makes the view lay out again with the new margin.
                params.topMargin = insets.systemWindowInsetTop
                constraintLayout.layoutParams = params
                insets
            }
            1 -> {
                // 用于 LandscapeScreenShowActivity - 设置顶部 padding
                val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                // Left, right and bottom padding are set to 0 here, which replaces any padding the
                // layout had before.
                constraintLayout.setPadding(0, statusBarInsets.top, 0, 0)
                insets
            }
            else -> {
                // 用于 ExperiencePlanActivity - 设置顶部 margin
                val params = constraintLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = insets.systemWindowInsetTop
                constraintLayout.layoutParams = params
                insets
            }
        }
    }
}
