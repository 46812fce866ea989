package com.raltevo.simple

import android.graphics.drawable.GradientDrawable

/**
 * Background of one indicator dot; remembers the colour it was last given.
 */
class BannerGradientDrawable : GradientDrawable() {

    /**
     * Stays 0 until setColor(Int) runs. Colours set as a ColorStateList are not recorded.
     */
    var currentColor: Int = 0
        private set

    override fun setColor(argb: Int) {
        super.setColor(argb)
        currentColor = argb
    }
}
