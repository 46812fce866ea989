package com.raltevo.simple

import android.animation.ValueAnimator
import com.raltevo.simple.module.document.DocumentTransFragment

/** While the finishing animation runs, the progress bar follows it from 80 to 100. */
class LottieStartListener(private val fragment: DocumentTransFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Fraction 0 gives 80, 0.5 gives 90 and 1 gives 100; toInt truncates anything in between.
        val progress = 80 + (animation.animatedFraction * 20).toInt()
        fragment.binding?.progressBar?.progress = progress
    }
}
