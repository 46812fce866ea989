package com.raltevo.simple

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar

/**
 * Drives a page-load progress bar: shows it while a page loads, and at 100 fades it out, after
 * which [ProgressAnimatorListener2] resets and hides it.
 */
class PreviewController(@JvmField val progressBar: ProgressBar?) {

    /** True from the start of the fade until the bar has been reset. */
    @JvmField
    var animating = false

    private var animator: ObjectAnimator? = null

    fun setProgress(newProgress: Int) {
        val bar = progressBar ?: return
        if (newProgress >= 100) {
            // Further reports of 100 during the fade are ignored, so only one fade animator runs.
            if (animating) return
            animating = true
            bar.progress = 100
            animator = ObjectAnimator.ofFloat(bar, "alpha", 1f, 0f).apply {
                duration = 500L
                interpolator = DecelerateInterpolator()
                addListener(ProgressAnimatorListener2(this@PreviewController))
                start()
            }
        } else {
            // A lower value brings the bar back at full alpha; this branch leaves animating
            // unchanged.
            bar.alpha = 1f
            bar.visibility = View.VISIBLE
            bar.progress = newProgress
        }
    }

    /**
     * Calling it again does nothing once the animator is cleared.
     */
    fun release() {
        animator?.cancel()
        animator = null
    }
}
