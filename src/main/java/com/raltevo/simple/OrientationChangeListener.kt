/*
 * Snaps raw sensor orientation to 0, 90, 180 or 270 and reports a start and end angle through
 * onChange each time the snapped value changes. lastRotation keeps the previous snapped value
 * between calls.
 */
package com.raltevo.simple

import android.content.Context
import android.view.OrientationEventListener

class OrientationChangeListener(
    context: Context,
    private val onChange: (degree: Float, rotation: Float) -> Unit
) : OrientationEventListener(context) {

    /**
     * Starts at 0, so a first reading that snaps to 0 reports nothing.
     */
    private var lastRotation = 0

    override fun onOrientationChanged(orientation: Int) {
        // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, sent when the device lies flat.
        if (orientation == -1) return

        var currentRotation = 0
        when {
            // For example, 350 snaps to 0 and 80 snaps to 90, while 200 returns early.
            orientation > 300 || orientation < 10 -> currentRotation = 0
            orientation in 65..99 -> currentRotation = 90
            orientation in 145..189 -> currentRotation = 180
            orientation in 245..279 -> currentRotation = 270
            // Orientations between the snapping ranges are ignored
            else -> return
        }

        if (lastRotation == currentRotation) return

        var fromValue = 0
        var toValue = 0
        // Every ordered pair of distinct snapped values has a branch; 0 to 90 gives (0, -90), and
        // 90 to 0 gives (270, 360).
        when {
            currentRotation == 90 && lastRotation == 0 -> { toValue = -90 }
            currentRotation == 270 && lastRotation == 0 -> { toValue = 90 }
            currentRotation == 0 && lastRotation == 90 -> { fromValue = 270; toValue = 360 }
            currentRotation == 0 && lastRotation == 270 -> { fromValue = 90; toValue = 0 }
            currentRotation == 180 && lastRotation == 270 -> { fromValue = 90; toValue = 180 }
            currentRotation == 270 && lastRotation == 180 -> { fromValue = 180; toValue = 90 }
            currentRotation == 90 && lastRotation == 180 -> { fromValue = 180; toValue = 270 }
            currentRotation == 180 && lastRotation == 90 -> { fromValue = 270; toValue = 180 }
            currentRotation == 180 && lastRotation == 0 -> { fromValue = 0; toValue = 180 }
            currentRotation == 0 && lastRotation == 180 -> { fromValue = 180; toValue = 0 }
            currentRotation == 270 && lastRotation == 90 -> { fromValue = 270; toValue = 90 }
            currentRotation == 90 && lastRotation == 270 -> { fromValue = 90; toValue = 270 }
        }

        onChange(fromValue.toFloat(), toValue.toFloat())
        // Updated only after a change has been reported.
        lastRotation = currentRotation
    }
}
