package com.raltevo.simple

import android.graphics.Canvas

object CanvasUtils {
    // Restores the canvas to the given save count; the first and last values only mark an inlined finally block.
    fun restoreCanvas(startMarker: Int, canvas: Canvas, saveCount: Int, endMarker: Int) {
        // Pops every save made after saveCount, so nested saves are undone as well.
        canvas.restoreToCount(saveCount)
    }
}
