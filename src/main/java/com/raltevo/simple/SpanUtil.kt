package com.raltevo.simple

import android.text.Spannable
import android.text.SpannableString

/**
 * Span helpers of SubSpannableUtil.addDeleteLine.
 */
object SpanUtil {

    /**
     * Sets span over the whole text and returns the text.
     */
    @JvmStatic
    fun withSpan(text: SpannableString, span: Any, flags: Int): CharSequence {
        // The text itself is changed; the same object is returned.
        text.setSpan(span, 0, text.length, flags)
        return text
    }

    /**
     * Sets span on start until end when text takes spans; other text is left as it is.
     */
    @JvmStatic
    fun setSpan(text: CharSequence, span: Any, start: Int, end: Int, flags: Int) {
        // Text that is not Spannable stays unstyled without an error.
        if (text is Spannable) {
            text.setSpan(span, start, end, flags)
        }
    }
}
