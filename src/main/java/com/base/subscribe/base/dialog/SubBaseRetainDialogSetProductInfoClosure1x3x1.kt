/*
 * Supplies the bold default typeface for every Lottie font request, whatever font path is asked
 * for.
 */
package com.base.subscribe.base.dialog

import android.graphics.Typeface
import com.airbnb.lottie.FontAssetDelegate

class SubBaseRetainDialogSetProductInfoClosure1x3x1 : FontAssetDelegate() {
    override fun fetchFont(fontPath: String?): Typeface {
        return Typeface.DEFAULT_BOLD
    }
}
