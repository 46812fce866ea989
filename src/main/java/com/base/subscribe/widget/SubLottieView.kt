/*
 * Lottie view that installs a bold-font delegate each time a composition is set, so text layers
 * render in the default bold typeface.
 */
package com.base.subscribe.widget

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition

class SubLottieView : LottieAnimationView {

  constructor(context: Context?) : super(context)

  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
    context,
    attrs,
    defStyle
  )

  override fun setComposition(composition: LottieComposition) {
    // The delegate is set after the parent call, and each new composition gets a fresh delegate
    // instance.
    super.setComposition(composition)
    val fontDelegate = SubBoldFontDelegate()
    setFontAssetDelegate(fontDelegate)
  }
}
