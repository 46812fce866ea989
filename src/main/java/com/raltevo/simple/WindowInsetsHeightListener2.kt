package com.raltevo.simple

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Sizes a status-bar placeholder view to the top system inset. The kind names the screen that
 * uses it; every kind sizes the view the same way.
 */
class WindowInsetsHeightListener2(private val view: View, val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Resizes view, not v, so the listener may sit on a different view from the one sized.
        val params = view.layoutParams
        // The top of the system bars in pixels, 0 when there is none. A 24 dp bar at density 3
        // gives 72.
        params.height = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        view.layoutParams = params
        // Returned unconsumed so child views still get the insets.
        return insets
    }
}
