package com.base.subscribe.base.dialog

import android.graphics.Typeface
import com.raltevo.simple.FontDelegate

/**
 * Always returns the bold default typeface, whatever the text.
 */
class SubBaseDialogSetProductInfoClosure1x3x1 : FontDelegate() {

    override fun fetchFont(text: String?): Typeface {
        return Typeface.DEFAULT_BOLD
    }
}
