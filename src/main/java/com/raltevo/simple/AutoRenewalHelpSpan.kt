/*
 * Draws an image span as a fixed 20dp square, vertically centred on the text's glyphs rather than
 * resting on the baseline.
 */
package com.raltevo.simple

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class AutoRenewalHelpSpan(drawable: Drawable): ImageSpan(drawable) {
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        // Width is fixed; fmi is left untouched, so line height still comes from the text.
        return DensityUtils.dpToPx(20)
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = drawable
        val spanSize = DensityUtils.dpToPx(20)
        drawable.setBounds(0, 0, spanSize, spanSize)
        val fm = paint.fontMetricsInt
        // Glyph centre is y + (ascent + descent) / 2; e.g. y=100, ascent=-40, descent=10, size
        // 60px gives 85 - 30 = 55.
        val transY = (y + y + fm.descent + fm.ascent) / 2 - drawable.bounds.bottom / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
