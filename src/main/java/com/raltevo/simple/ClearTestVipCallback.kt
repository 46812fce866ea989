package com.raltevo.simple

import android.widget.Toast
import com.raltevo.simple.module.setting.AboutUsActivity

/**
 * Runs after the about screen's hidden test-VIP reset: tells the user the VIP state was cleared.
 */
class ClearTestVipCallback(private val activity: AboutUsActivity) : () -> Unit {
    override fun invoke() {
        if (activity.isFinishing || activity.isDestroyed) return
        Toast.makeText(activity, "VIP cleared", Toast.LENGTH_SHORT).show()
    }
}
