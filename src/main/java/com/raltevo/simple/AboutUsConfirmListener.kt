package com.raltevo.simple

import com.base.subscribe.PaySdkManager
import com.raltevo.simple.module.setting.AboutUsActivity

/**
 * Confirm of the about screen's hidden test-VIP tip: clears the test VIP state.
 */
class AboutUsConfirmListener(private val activity: AboutUsActivity) : () -> Unit {
    override fun invoke() {
        // This only starts the clearing; the activity is passed on to AboutUsCleanupAction for the
        // steps that follow.
        PaySdkManager.clearTestVip(AboutUsCleanupAction(activity))
    }
}
