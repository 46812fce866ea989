/*
 * Gives Lottie the default bold typeface for every font it requests.
 */
package com.base.subscribe.base.dialog

import android.graphics.Typeface
import com.airbnb.lottie.FontAssetDelegate

class SubBaseDialogSetProductInfoClosure1x3x1 : FontAssetDelegate() {

    override fun fetchFont(text: String?): Typeface {
        return Typeface.DEFAULT_BOLD
    }
}
