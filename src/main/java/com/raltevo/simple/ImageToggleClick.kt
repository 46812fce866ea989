/*
 * Click handler that swaps a PhotoView between the original drawable and the activity's
 * placeholder, then applies the saved matrix to the view's supplementary matrix again after each
 * swap.
 */
package com.raltevo.simple

import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.view.View
import com.github.chrisbanes.photoview.PhotoView
import com.raltevo.simple.module.camera.result.CameraResultActivity

/**
 * Toggle between showing the original bitmap (position 0) or a placeholder drawable (position 1)
 * without losing the current matrix transformation.
 */
class ImageToggleClick(
    private val activity: CameraResultActivity,
    private val originalDrawable: Drawable?,
    private val photoView: PhotoView,
    private val matrix: Matrix?,
) : (View) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") dialog: View) {
        // Flips the activity's shared count, so 0 becomes 1 and 1 becomes 0; the new value is
        // stored even when the chosen drawable is null.
        val position = 1 - activity.count
        activity.count = position
        val b = if (position == 1) activity.placeholderDrawable else originalDrawable
        if (b != null) {
            photoView.setImageDrawable(b)
            val attacher = photoView.attacher
            // A null matrix throws here, after the new drawable has already been set.
            val matrixNonNull = matrix ?: throw IllegalArgumentException("Matrix cannot be null")
            if (attacher.imageView.drawable != null) {
                attacher.suppMatrix.set(matrixNonNull)
                attacher.update()
            }
        }
    }
}
