package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.base.rxLaunch
import com.raltevo.simple.module.setting.LogoutActivity

/**
 * Confirm button of the account removal screen: signs the account out and clears the local pay
 * state; the screen closes on success, and a refused or failed logout goes to [LogoutErrorHandler].
 */
class LogoutBtnClickAction(private val activity: LogoutActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        ViewClickBinder.rxLaunch<Unit>(activity.lifecycleScope) {
            block = { check(AccountLogoutHelper.logoutAndClearPay()) { "logout refused" } }
            onSuccess = { activity.finish() }
            onError = LogoutErrorHandler(activity)
        }
    }
}
