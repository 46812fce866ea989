/*
 * Abstract clickable span that draws its text in a fixed color, with no underline and no shadow.
 */
package com.raltevo.simple

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import androidx.annotation.ColorInt

abstract class TextClickSpan(
    @ColorInt val color: Int,
    var variant: Int,
) : ClickableSpan() {

    // Uses the grey link color; the argument is ignored
    constructor(marker: Any?) : this(Color.parseColor("#666666"), 0)

    /**
     * The no-argument form uses the color 0xFF2782FF, whose alpha byte is fully opaque, with
     * variant 0.
     */
    constructor() : this(0xFF2782FF.toInt(), 0)

    override fun updateDrawState(paint: TextPaint) {
        // Both branches apply the same styling, so the drawn result does not depend on variant.
        when (variant) {
            0 -> {
                super.updateDrawState(paint)
                // Set after super, which applies the default link color and underline, so these
                // values take precedence.
                paint.color = color
                paint.isUnderlineText = false
                paint.clearShadowLayer()
            }

            else -> {
                super.updateDrawState(paint)
                paint.color = color
                paint.isUnderlineText = false
                paint.clearShadowLayer()
            }
        }
    }
}
