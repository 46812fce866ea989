/*
 * Builds a 300 ms rotation from fromDegrees to toDegrees, with its pivot at 15% of the parent's
 * width and height. It stores the animation on the fragment and starts it on the text view;
 * fillAfter keeps the final angle once the animation ends.
 */
package com.raltevo.simple

import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatTextView
import com.raltevo.simple.module.camera.preview.CameraTranslationFragment

class RotateAnimationRunnable(
    private val fragment: CameraTranslationFragment,
    private val fromDegrees: Float,
    private val toDegrees: Float,
    private val textView: AppCompatTextView
) : Runnable {
    override fun run() {
        fragment.rotateAnimation = RotateAnimation(
            fromDegrees,
            toDegrees,
            RotateAnimation.RELATIVE_TO_PARENT,
            0.15f,
            RotateAnimation.RELATIVE_TO_PARENT,
            0.15f
        )
        fragment.rotateAnimation?.apply {
            fillAfter = true
            duration = 300L
        }
        textView.startAnimation(fragment.rotateAnimation)
    }
}
