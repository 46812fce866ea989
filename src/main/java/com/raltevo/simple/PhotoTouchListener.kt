package com.raltevo.simple

import android.graphics.Matrix
import com.github.chrisbanes.photoview.OnScaleChangedListener
import com.github.chrisbanes.photoview.OnViewDragListener
import com.github.chrisbanes.photoview.PhotoView

/**
 * Keeps the camera result's shared [matrix] equal to the photo view's current zoom and pan, so the
 * picture toggle can put the same transform back. Mode 0 listens to drags, mode 1 to scaling.
 */
class PhotoTouchListener(
    private val photoView: PhotoView,
    private val matrix: Matrix,
    private val mode: Int
) : OnViewDragListener, OnScaleChangedListener {

    override fun onDrag(dx: Float, dy: Float) {
        // Copies into the shared matrix rather than making a new one; only drag mode writes here.
        if (mode == 0) photoView.getSuppMatrix(matrix)
    }

    override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
        // Scale mode writes on every scale step, so the matrix follows the latest zoom.
        if (mode == 1) photoView.getSuppMatrix(matrix)
    }
}
