/*
 * Lottie font delegate that returns the default bold typeface for every requested font name,
 * ignoring the name itself.
 */
package com.base.subscribe.base

import android.graphics.Typeface
import com.airbnb.lottie.FontAssetDelegate

/**
 *  默认粗体
 */
class SubBaseMultiFragmentUpdateProductInfoClosure3x1 : FontAssetDelegate() {
    override fun fetchFont(fontName: String): Typeface {
        return Typeface.DEFAULT_BOLD
    }
}
