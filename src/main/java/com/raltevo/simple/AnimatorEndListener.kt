/*
 * Starts a coroutine on the fragment's lifecycle scope when an animation ends, so it is cancelled
 * with that lifecycle; cancel, repeat and start are ignored.
 */
package com.raltevo.simple

import android.animation.Animator
import androidx.lifecycle.lifecycleScope

class AnimatorEndListener(
    @JvmField val owner: MultiProductsFragment,
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        owner.lifecycleScope.launch(block = AnimatorEndCoroutine(owner))
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
