package com.raltevo.simple

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/**
 * Lays the screen out under a transparent status bar with dark status-bar icons; the screen pads its
 * own top from the window insets.
 */
class ActivityBarHelper(activity: Activity) {
    init {
        val window = activity.window
        // Without this, content would stop below the status bar instead of drawing under the
        // transparent bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }
}
