package com.raltevo.simple

import android.graphics.drawable.Drawable

/**
 * Paints every divider with the same drawable.
 */
class ConstantDrawableProvider(private val drawable: Drawable) : DividerDrawableProvider {
    /**
     * Grid position and divider kind are ignored, so every divider shares one drawable instance.
     */
    override fun getDrawable(grid: GridParams, divider: DividerInfo): Drawable = drawable
}
