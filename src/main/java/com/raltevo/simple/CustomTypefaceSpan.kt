/*
 * Applies one typeface to spanned text for both drawing and measuring, so measured widths match
 * the drawn glyphs.
 */
package com.raltevo.simple

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * 自定义字体样式span
 */
class CustomTypefaceSpan(
    val typeface: Typeface?
) : MetricAffectingSpan() {
    /**
     * A null paint is skipped.
     */
    override fun updateDrawState(p: TextPaint?) {
        p?.typeface = typeface
    }

    override fun updateMeasureState(tp: TextPaint) {
        tp.typeface = typeface
    }
}
