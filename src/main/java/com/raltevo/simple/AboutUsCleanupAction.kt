/*
 * When invoked, launches VipStatusChecker.check() in the activity's lifecycle scope, so the
 * coroutine is cancelled once that activity is destroyed.
 */
package com.raltevo.simple

import androidx.lifecycle.lifecycleScope
import com.raltevo.simple.module.setting.AboutUsActivity
import kotlinx.coroutines.launch

class AboutUsCleanupAction(val activity: AboutUsActivity) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch { VipStatusChecker.check() }
    }
}
