/*
 * A text span that applies one fixed typeface both when text is measured and when it is drawn, so
 * the layout width matches the drawn glyphs.
 */
package com.raltevo.simple

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

internal class CustomTypefaceSpan2(private val newType: Typeface) : MetricAffectingSpan() {
    override fun updateMeasureState(tp: TextPaint) {
        tp.typeface = newType
    }

    override fun updateDrawState(tp: TextPaint?) {
        tp?.typeface = newType
    }
}
