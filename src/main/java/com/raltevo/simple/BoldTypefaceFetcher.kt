/*
 * Supplies Lottie with the system default bold typeface for every requested font family, whatever
 * its name.
 */
package com.raltevo.simple

import android.graphics.Typeface
import com.airbnb.lottie.FontAssetDelegate

class BoldTypefaceFetcher : FontAssetDelegate() {
    override fun fetchFont(fontFamily: String): Typeface {
        return Typeface.DEFAULT_BOLD
    }
}
