/*
 * Adapts a LazyViewCreator into an animator listener that runs it when the animation ends; the
 * start, repeat and cancel callbacks do nothing.
 */
package com.raltevo.simple

import android.animation.Animator

class AnimationEndListener(
    callback: LazyViewCreator,
    val type: Int,
) : Animator.AnimatorListener {
    val callback: () -> Any? = callback

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        animation.run {
            callback.invoke()
        }
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
