/*
 * Makes Lottie draw animation text in the default bold typeface, whatever font family is
 * requested.
 */
package com.base.subscribe.widget

import android.graphics.Typeface
import com.airbnb.lottie.FontAssetDelegate

class HomeRedBoldFontDelegate : FontAssetDelegate() {
  override fun fetchFont(fontFamily: String?): Typeface {
    return Typeface.DEFAULT_BOLD
  }
}
