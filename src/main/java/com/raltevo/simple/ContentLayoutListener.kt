/*
 * Reacts to each global layout pass by measuring the window's visible frame, comparing it with the
 * height stored on the watcher, and resizing the watcher's content layout params when it changed.
 * Full screen and status bar heights come from the window manager on API 30 and up, or from older
 * display and resource lookups before that.
 */
package com.raltevo.simple

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowManager
import com.base.subscribe.SubInitManager

// Shrinks the content to the visible area while the soft keyboard covers part of the screen
class ContentLayoutListener(
    private val watcher: ContentLayoutWatcher
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val rect = Rect()
        watcher.contentView!!.getWindowVisibleDisplayFrame(rect)
        val visibleHeight = rect.bottom - rect.top
        // An unchanged visible height means no resize; previousHeight is only updated after a
        // resize, at the end.
        if (visibleHeight == watcher.previousHeight) return

        val fullHeight = run {
            // Without an app context the full height falls back to 0.
            val context = SubInitManager.appContext ?: return@run 0
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                wm.currentWindowMetrics.bounds.height()
            } else {
                val point = Point()
                @Suppress("DEPRECATION")
                wm.defaultDisplay.getRealSize(point)
                point.y
            }
        }
        val keyboardHeight = fullHeight - visibleHeight
        val statusBarHeight = run {
            val wm = SubInitManager.appContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                wm.currentWindowMetrics.windowInsets
                    .getInsetsIgnoringVisibility(WindowInsets.Type.statusBars())
                    .top
            } else {
                val res = Resources.getSystem()
                val id = res.getIdentifier("status_bar_height", "dimen", "android")
                if (id > 0) res.getDimensionPixelSize(id) else 0
            }
        }
        val keyboardTop = keyboardHeight - statusBarHeight
        // Example: full 2400, visible 1400 and status bar 100 give keyboardTop 900, which is above
        // 600, so the height becomes 1500; smaller gaps restore the full height.
        if (keyboardTop > fullHeight / 4) {
            watcher.contentParams!!.height = fullHeight - keyboardTop
        } else {
            watcher.contentParams!!.height = fullHeight
        }
        watcher.contentView!!.requestLayout()
        watcher.previousHeight = visibleHeight
    }
}
