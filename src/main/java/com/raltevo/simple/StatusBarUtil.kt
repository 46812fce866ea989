package com.raltevo.simple

import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Status bar settings of the subscription pages.
 */
object StatusBarUtil {

    /**
     * false lets the content draw under the status bar.
     */
    @JvmStatic
    fun setFitsSystemWindows(window: Window, fits: Boolean) {
        // Passing false also means the page must pad itself for the bars.
        WindowCompat.setDecorFitsSystemWindows(window, fits)
    }

    /**
     * true gives dark status bar icons and text, for a light page.
     */
    @JvmStatic
    fun setStatusBarMode(window: Window, darkText: Boolean) {
        // Only the icon and text colour changes, not the bar background.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = darkText
    }
}
