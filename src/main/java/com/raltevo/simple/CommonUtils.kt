/*
 * Static helpers shared across the app. They reach the ApiHolder singleton, measure the screen
 * height and read a system build property through reflection. They also log and report a payment
 * success per channel, and convert dp to pixels with the application's display metrics.
 */
package com.raltevo.simple

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import com.callaren.phonelogin.PhoneLoginHelper

object CommonUtils {

    /**
     * Each read goes through ApiHolder.instance.value, and isNetworkConnected depends on it.
     */
    @JvmStatic
    val singleton: ApiHolder
        get() = ApiHolder.instance.value

    /** Whether the device has a network now, as the network monitor last saw it. */
    @JvmStatic
    fun isNetworkConnected(): Boolean = singleton.isNetworkAvailable()

    /**
     * Returns 0 when the window service is missing on older versions and -1 when no display is
     * found. Otherwise it returns the display's height in pixels.
     */
    @JvmStatic
    @Suppress("Deprecation")
    fun getScreenHeight(activity: Activity): Int {
        val dm: DisplayMetrics
        // API 30 and up reads the activity's own display. Older versions use
        // WindowManager.defaultDisplay, which is deprecated, hence the suppression.
        val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.display
        } else {
            val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager? ?: return 0
            wm.defaultDisplay
        } ?: return -1
        dm = DisplayMetrics()
        display.getMetrics(dm)
        return dm.heightPixels
    }

    /**
     * Reads ro.build.characteristics by reflection, since SystemProperties is a hidden API. Any
     * failure, including a null result breaking the String cast, leaves the empty string. The
     * exception is IllegalArgumentException, which is rethrown.
     */
    @JvmStatic
    fun getBuildCharacteristics(context: Context): String? {
        var characteristics: String? = ""
        try {
            val classLoader = context.classLoader
            val systemProperties = classLoader.loadClass("android.os.SystemProperties")
            characteristics = (systemProperties.getMethod("get", String::class.java).invoke(systemProperties, "ro.build.characteristics") as String)
        } catch (e: IllegalArgumentException) {
            throw e
        } catch (ignore: Exception) {
        }
        return characteristics
    }

    /**
     * Always reports pay_success, then one channel event: 0 gives pay_success_w, 5 pay_success_hw
     * and 7 pay_success_honor. Every other value, negatives included, gives pay_success_a.
     */
    @JvmStatic
    fun reportPaySuccess(payChannel: Int) {
        AppLogger.info("XhReport", "event = pay_success")
        ReportManager.report("pay_success")
        when (payChannel) {
            0 -> {
                AppLogger.info("XhReport", "event = pay_success_w")
                ReportManager.report("pay_success_w")
            }
            5 -> {
                AppLogger.info("XhReport", "event = pay_success_hw")
                ReportManager.report("pay_success_hw")
            }
            7 -> {
                AppLogger.info("XhReport", "event = pay_success_honor")
                ReportManager.report("pay_success_honor")
            }
            else -> {
                AppLogger.info("XhReport", "event = pay_success_a")
                ReportManager.report("pay_success_a")
            }
        }
    }

    /** dp to px as a float, for dimension defaults. */
    @JvmName("dpToPxFloat")
    @JvmStatic
    fun dpToPx(dp: Float): Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, PhoneLoginHelper.application.resources.displayMetrics)

    /**
     * Adds 0.5 before truncating, so positive values round half up: 1.5dp at density 3 is 4.5px,
     * plus 0.5 gives 5. Negatives truncate toward zero: -1dp at density 2 gives -1.5, then -1.
     */
    @JvmStatic
    fun Float.dpToPx(): Int {
        return (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, this,
                PhoneLoginHelper.application.resources.displayMetrics) + 0.5f).toInt()
    }
}
