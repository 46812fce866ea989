/*
 * Reacts to a nullable Boolean result: on true it posts MsgAnyEvent(7, true) on the default
 * EventBus, then requests user info through a UserInfoHandler bound to the host fragment; false or
 * null shows a toast.
 */
package com.raltevo.simple

import com.base.subscribe.UserManager
import com.raltevo.simple.event.MsgAnyEvent
import org.greenrobot.eventbus.EventBus

class LoginResultHandler(private val host: AboutFragment) : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        if (result == true) {
            EventBus.getDefault().post(
                MsgAnyEvent(
                    7,
                    true
                )
            )
            val callback = UserInfoCallback(UserInfoHandler(host))
            UserManager.fetchUserInfo(callback)
        } else {
            ToastHelper.showResourceToast(2131821283)
        }
    }
}
