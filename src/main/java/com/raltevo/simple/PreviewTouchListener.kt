package com.raltevo.simple

import android.view.MotionEvent
import android.view.View
import androidx.camera.view.PreviewView
import com.raltevo.simple.module.camera.preview.CameraTranslationFragment
import kotlin.jvm.internal.Ref
import kotlin.math.hypot

/**
 * Pinch zoom on the camera preview: when a second finger goes down the finger distance and the
 * camera's linear zoom are kept in the two shared floats; moving the fingers apart or together
 * then zooms in or out by the change in distance relative to the preview width.
 */
class PreviewTouchListener(
    private val startSpacing: Ref.FloatRef,
    private val startZoom: Ref.FloatRef,
    private val fragment: CameraTranslationFragment,
    private val previewView: PreviewView,
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Without a camera the touch is not consumed, so it stays available to others.
        val camera = fragment.camera ?: return false
        when (event.actionMasked) {
            // Only the second finger down sets the baseline; a third keeps the first pinch's
            // values.
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                startSpacing.element = spacing(event)
                // A missing zoom state counts as fully zoomed out.
                startZoom.element = camera.cameraInfo.zoomState.value?.linearZoom ?: 0f
            }
            // Zero spacing means no pinch is active; zero width would divide by zero.
            MotionEvent.ACTION_MOVE -> if (event.pointerCount >= 2 && startSpacing.element > 0f && previewView.width > 0) {
                // Example: start 0.2 with fingers 300 px further apart on a 1080 px preview gives
                // 0.2 + 300/1080 ≈ 0.48.
                val zoom = startZoom.element + (spacing(event) - startSpacing.element) / previewView.width
                camera.cameraControl.setLinearZoom(zoom.coerceIn(0f, 1f))
            }
            // Any finger lifted ends the pinch until two fingers are down again.
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP -> startSpacing.element = 0f
        }
        return true
    }

    private fun spacing(event: MotionEvent): Float =
        hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))
}
