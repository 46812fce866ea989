/*
 * Window helpers for tracking keyboard height, making the system bars transparent and opening the
 * login web page. The keyboard height is the gap between the decor view's bottom and the visible
 * display frame. Gaps no larger than the navigation bar plus the status bar are saved in
 * statusBarHeight as a baseline and yield 0. Larger gaps are returned minus that baseline.
 * addKeyboardListener stores its layout listener under tag -8, which lets removeKeyboardListener
 * find and detach it.
 */
package com.raltevo.simple

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import kotlin.math.abs

object StatusBarUtils {

    /**
     * The baseline offset taken from the last small gap; it stays 0 until getKeyboardHeight first
     * sees such a gap.
     */
    var statusBarHeight = 0

    fun getKeyboardHeight(w: Window?): Int {
        if (w == null) return 0

        val decWindowVisibility = w.decorView

        val r = Rect()
        decWindowVisibility.getWindowVisibleDisplayFrame(r)

        var realHeight: Int = decWindowVisibility.getBottom()

        val deltaHeight = realHeight - r.bottom
        val absDeltaHeight = Math.abs(deltaHeight)

        var navBarHeight: Int = ViewCompat.getRootWindowInsets(decWindowVisibility)?.let { insets ->
            val navBarInsets = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
            // Uses insets that ignore visibility, so a hidden navigation bar still counts toward
            // the threshold.
            abs(navBarInsets.bottom - navBarInsets.top)
        } ?: 0

        val context = decWindowVisibility.getContext()

        val statusBarHeight2 = context.resources.getIdentifier("status_bar_height", "dimen", "android")

        val statusBarHeight = if (statusBarHeight2 > 0) context.resources.getDimensionPixelSize(statusBarHeight2) else 0

        val threshold = navBarHeight + statusBarHeight

        // Example: nav bar 126, status bar 63 gives threshold 189. A gap of 63 sets the baseline
        // to 63 and returns 0; a later gap of 900 returns 837.
        if (absDeltaHeight <= threshold) {
            this.statusBarHeight = absDeltaHeight
            return 0
        }
        // The field is read through this because the local statusBarHeight shadows it.
        return absDeltaHeight - this.statusBarHeight
    }

    fun startWebActivity(context: Context, bundle: Bundle) {
        val intent = Intent(context, PhoneLoginWebClientActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    fun setSystemBarsTransparent(window: Window) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.show(WindowInsetsCompat.Type.statusBars())
        controller.show(WindowInsetsCompat.Type.navigationBars())
        controller.setAppearanceLightStatusBars(true)

        // Lets content lay out under the status bar, which is then made transparent.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.BLACK
    }


    fun addKeyboardListener(w: Window?, viewListener: ViewListener) {
        if (w == null) return

        if ((w.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0)  w.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        //获取根视图
        val decorView = w.findViewById<FrameLayout>(android.R.id.content) ?: return
        val listenerArr = IntArray(1)
        // Seeds the listener with the height measured at attach time.
        listenerArr[0] = getKeyboardHeight(w)
        val listener = KeyboardLayoutListener(w, listenerArr, viewListener)
        decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Tag -8 is the key removeKeyboardListener reads, so both methods must use the same key.
        decorView.setTag(-8, listener)
    }

    fun removeKeyboardListener(w: Window?) {
        if (w == null) return

        if ((w.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) w.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        val decorView = w.findViewById<FrameLayout>(android.R.id.content) ?: return
        val viewTreeObserver = decorView.getTag(-8)
        // The type check makes removal do nothing when no listener was stored under the tag.
        if (viewTreeObserver is ViewTreeObserver.OnGlobalLayoutListener) {
            decorView.viewTreeObserver.removeOnGlobalLayoutListener(viewTreeObserver)
        }
    }

}
