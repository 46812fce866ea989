package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.base.rxLaunch
import com.raltevo.simple.module.setting.LogoutActivity
import com.tools.pay.PaySdk

/**
 * Confirm button of the account removal screen: applies for the account's removal
 * ([PaySdk.unregister]); once the server accepts, signs the account out and clears the local pay
 * state, and the screen closes. A refused or failed request goes to [LogoutErrorHandler] and the
 * user stays logged in.
 */
class LogoutBtnClickAction(private val activity: LogoutActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        ViewClickBinder.rxLaunch<Unit>(activity.lifecycleScope) {
            // The order matters. Removal must be accepted before sign-out, so a refused removal
            // leaves the user logged in. Each check throws into onError.
            block = {
                check(PaySdk.unregister()) { "account removal refused" }
                check(AccountLogoutHelper.logoutAndClearPay()) { "logout refused" }
            }
            // Runs only after both checks pass.
            onSuccess = { activity.finish() }
            onError = LogoutErrorHandler(activity)
        }
    }
}
