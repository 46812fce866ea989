package com.raltevo.simple

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Lays the content out behind a transparent status bar. The flag says whether the status bar icons
 * are dark (for a light background).
 */
object WindowStyleUtils {
    @JvmStatic
    fun setWindowStyle(window: Window, lightStatusBar: Boolean) {
        // Content now draws under the status bar. Screens must pad themselves from the insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        // true gives dark icons for a light background, false gives light icons.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = lightStatusBar
    }

    /**
     * This and the three below behave exactly like setWindowStyle.
     */
    @JvmStatic
    fun setStatusBar(window: Window, lightStatusBar: Boolean) = setWindowStyle(window, lightStatusBar)

    @JvmStatic
    fun applyWindowStyle(window: Window, lightStatusBar: Boolean) = setWindowStyle(window, lightStatusBar)

    @JvmStatic
    fun setLightStatusBar(window: Window, lightStatusBar: Boolean) = setWindowStyle(window, lightStatusBar)

    @JvmStatic
    fun setStatusBarTransparent(window: Window, lightStatusBar: Boolean) = setWindowStyle(window, lightStatusBar)
}
