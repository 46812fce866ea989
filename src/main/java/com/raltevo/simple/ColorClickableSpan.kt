package com.raltevo.simple

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * Clickable link text drawn in [colorString] without an underline. colorString must be a format
 * accepted by Color.parseColor.
 */
abstract class ColorClickableSpan(val colorString: String) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Color.parseColor runs on every draw and throws IllegalArgumentException on a malformed
        // string.
        ds.color = Color.parseColor(colorString)
        ds.isUnderlineText = false
        ds.clearShadowLayer()
    }
}
