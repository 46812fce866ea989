/*
 * Returns the screen height in pixels, using the application held by PhoneLoginHelper, or 0 while
 * that is null.
 */
package com.raltevo.simple

import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import com.callaren.phonelogin.PhoneLoginHelper

object ScreenHeightGetter : Function0<Int> {

    override fun invoke(): Int {
        val app = PhoneLoginHelper.application
        if (app != null) {
            val windowManager = app.getSystemService("window") as WindowManager
            // From Android R onward the current window bounds give the height; older versions read
            // the display's real size, which includes the system bars.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return windowManager.currentWindowMetrics.bounds.height()
            } else {
                val display = windowManager.defaultDisplay
                val point = Point()
                display.getRealSize(point)
                return point.y
            }
        } else {
            return 0
        }
    }
}
