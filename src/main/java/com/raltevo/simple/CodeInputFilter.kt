package com.raltevo.simple

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets only digits into the phone-number and SMS-code inputs; other characters typed or pasted
 * are dropped.
 */
class CodeInputFilter : InputFilter {

    /**
     * Example: pasting "12a3" inserts "123".
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            // Only ASCII digits pass. Other Unicode digits, such as full-width ones, are dropped.
            if (source[i] in '0'..'9') kept.append(source[i])
        }
        // null keeps the input as it is.
        return if (kept.length == end - start) null else kept
    }
}
