package com.raltevo.simple

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/**
 * Screen sizes and dp conversions. Sizes without a context are those of the system resources'
 * display metrics.
 */
object ScreenUtils {
    /**
     * Uses the system display metrics, not a context's, and truncates: 1.5 dp at density 2.75
     * gives 4.125, so 4 px.
     */
    @JvmStatic
    fun dp2px(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics).toInt()

    @JvmStatic
    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    @JvmStatic
    fun dpToPx(dp: Float): Int = dp2px(dp)

    @JvmStatic
    fun dpToPx(dp: Int): Int = dp2px(dp.toFloat())

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    /**
     * The context forms follow that context's resources, which can differ from the system metrics.
     */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun screenWidth(): Int = getScreenWidth()

    @JvmStatic
    fun screenHeight(): Int = getScreenHeight()

    /**
     * For a window that reports no status-bar inset: the status bar height from the system
     * dimension.
     */
    @JvmStatic
    fun adjustStatusBar(context: Context): Int {
        // Looked up by name. An id of 0 means the dimension is absent, and the height is 0.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}

/** Top-level forms for the dialogs that call them unqualified. */
fun dp2px(dp: Float): Int = ScreenUtils.dp2px(dp)

fun getScreenHeight(): Int = ScreenUtils.getScreenHeight()
