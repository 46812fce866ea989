/*
 * Drives one of two targets from a ValueAnimator: each constructor records the target with a state
 * tag, and every animation frame dispatches on that tag.
 */
package com.raltevo.simple

import android.animation.ValueAnimator
import com.raltevo.simple.module.home.HomeFragment
import com.raltevo.simple.widget.SwipeMenuLayout

/**
 * 动画更新
 */
class AnimationUpdateListener : ValueAnimator.AnimatorUpdateListener {
    /**
     * 0 means target is a HomeFragment and 1 a SwipeMenuLayout; onAnimationUpdate casts target by
     * this tag, so the two must match.
     */
    val state: Int
    val target: Any

    constructor(fragment: HomeFragment) {
        state = 0
        target = fragment
    }

    constructor(layout: SwipeMenuLayout) {
        state = 1
        target = layout
    }

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (state) {
            0 -> {
                val fragment: HomeFragment = target as HomeFragment
                // The animator must emit Float values here; for example, 1.2 scales the icon to
                // 120% on both axes, and a missing binding or icon skips it.
                val scaleValue = animator.animatedValue as Float
                fragment.binding?.icon?.scaleX = scaleValue
                fragment.binding?.icon?.scaleY = scaleValue
            }
            else -> {
                val layout: SwipeMenuLayout = target as SwipeMenuLayout
                // Here the animator must emit Int values, used as the horizontal scroll offset
                // with vertical kept at 0.
                layout.scrollTo((animator.animatedValue as Int), 0)
            }
        }
    }
}
