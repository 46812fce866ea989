/*
 * A blank view whose height is pinned to the status bar height, which is read once when the view
 * is built. On API 30 and above the height comes from the window's status-bar insets; below that
 * it comes from the platform "status_bar_height" dimension. A result of zero falls back to the
 * app's status_bar_default_height resource. Width is measured from the parent's spec as usual.
 */
package com.base.subscribe.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Insets
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import com.base.subscribe.R
import com.base.subscribe.SubInitManager

/**
 * 自定义状态栏
 */
class StatusBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(
    context, attrs, defStyleAttr
) {
  private var statusBarHeight: Int = 0

  init {
    statusBarHeight = getStatusBarHeight()
    // Zero means neither source gave a height, for example when the platform dimension lookup
    // returns no id.
    if (statusBarHeight == 0) {
      statusBarHeight =
          SubInitManager.appContext.resources.getDimension(R.dimen.status_bar_default_height).toInt()
    }
  }

  private fun getStatusBarHeight(): Int {
    var statusBarHeight = 0
    val context = SubInitManager.appContext
    if (context != null) {
      val windowService = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // For 30 and above
        val mWindowMetrics = windowService.currentWindowMetrics
        val windowInsets = mWindowMetrics.getWindowInsets()
        // Ignoring visibility gives the inset even while the status bar is hidden, so the view
        // keeps its height in full-screen states.
        val insets: Insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.statusBars())
        statusBarHeight = insets.top
      } else {
        val resources = Resources.getSystem()
        // For 30 below
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
          statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
      }
    }
    return statusBarHeight
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // The parent's height spec is replaced with an EXACTLY spec, so getDefaultSize returns
    // statusBarHeight whether the layout asked for wrap_content, match_parent or a fixed size.
    val heightMeasureSpecSafe = MeasureSpec.makeMeasureSpec(statusBarHeight, MeasureSpec.EXACTLY)
    setMeasuredDimension(
      getDefaultSize(
        suggestedMinimumWidth,
        widthMeasureSpec
      ), getDefaultSize(
        statusBarHeight, heightMeasureSpecSafe
      )
    )
  }
}
