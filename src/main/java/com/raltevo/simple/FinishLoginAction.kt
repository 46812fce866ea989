/*
 * Callback for a login result that ignores the UserInfo, even when it is null, and finishes the
 * activity unless it is already finishing or destroyed.
 */
package com.raltevo.simple

import com.base.subscribe.bean.UserInfo
import com.raltevo.simple.login.AliLoginActivity

class FinishLoginAction(val activity: AliLoginActivity) : Function1<UserInfo?, Unit> {
    override fun invoke(userInfo: UserInfo?) {
        if (!this.activity.isFinishing()) {
            if (!this.activity.isDestroyed) {
                this.activity.finish()
            }
        }
    }
}
