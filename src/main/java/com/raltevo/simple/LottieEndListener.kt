package com.raltevo.simple

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.raltevo.simple.module.document.DocumentTransFragment

/** When the finishing animation ends on a ready translation, the page shows its result state. */
class LottieEndListener(private val fragment: DocumentTransFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (fragment.isTranslationReady) {
            fragment.binding?.progressBar?.progress = 100
            fragment.setViewState(2)
        }
    }
}
