/*
 * Drives a SwipeMenuLayout's horizontal scroll from an animator, using each frame's animated
 * value, which must be an Int, as the x offset.
 */
package com.raltevo.simple

import android.animation.ValueAnimator

import com.raltevo.simple.widget.SwipeMenuLayout

class SwipeScrollListener(private val swipeMenuLayout: SwipeMenuLayout) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        swipeMenuLayout.scrollTo(animator.animatedValue as Int, 0)
    }
}
