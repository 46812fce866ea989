package com.raltevo.simple

import android.app.Activity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.login.ALiLoginActivity

/**
 * End of the Alipay login page's login: once the user info is stored, the page closes with
 * RESULT_OK (back closes it with RESULT_CANCELED).
 */
class UserInfoCallback2(private val activity: ALiLoginActivity) : (UserInfo?) -> Unit {

    /**
     * userInfo is not read; any result, null included, closes the page with RESULT_OK unless the
     * page is already closing.
     */
    override fun invoke(userInfo: UserInfo?) {
        if (activity.isFinishing || activity.isDestroyed) return
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
