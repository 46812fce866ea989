/*
 * A view whose height is always the system status bar height while its width follows the normal
 * measure spec. The height is read once at construction, from the window's status-bar insets on
 * API 30 and later, otherwise from the platform's status_bar_height dimension.
 */
package com.raltevo.simple.widget

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import com.raltevo.simple.AppContextHolder
import com.raltevo.simple.ScreenUtils

class StatusBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    var statusBarHeight = 0

    init {
        statusBarHeight = statusBarHeight()
        // Zero comes from a missing app context, a missing resource or an inset of 0; all of these
        // fall back to 20dp.
        if (statusBarHeight == 0) {
            statusBarHeight = ScreenUtils.dpToPx(20f)
        }
    }

    private fun statusBarHeight(): Int {
        var result = 0
        AppContextHolder.context?.run {
            val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Ignoring visibility reports the status bar's size even while it is hidden.
                result = wm.currentWindowMetrics.windowInsets
                        .getInsetsIgnoringVisibility(WindowInsets.Type.statusBars()).top
            } else {
                val resources = Resources.getSystem()
                val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
                // getIdentifier returns 0 when the dimension does not exist, leaving result at 0.
                if (resourceId > 0) {
                    result = resources.getDimensionPixelSize(resourceId)
                }
            }
        }
        return result
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec given to getDefaultSize is EXACTLY statusBarHeight, so the parent's
        // height constraint is ignored.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(statusBarHeight, MeasureSpec.makeMeasureSpec(statusBarHeight, MeasureSpec.EXACTLY)))
    }
}
