package com.base.subscribe.widget

import android.graphics.Typeface
import com.raltevo.simple.AppFontAssetDelegate

/**
 * Font delegate that returns the bold system typeface for every family name, null included.
 */
class HomeRedBoldFontDelegate : AppFontAssetDelegate() {
  override fun fetchFont(fontFamily: String?): Typeface {
    return Typeface.DEFAULT_BOLD
  }
}
