/*
 * Reacts to a fetched user profile with events, a toast and an optional callback.
 */
package com.raltevo.simple

import com.base.subscribe.bean.UserInfo
import com.raltevo.simple.event.MsgEvent
import org.greenrobot.eventbus.EventBus

internal class UserInfoCallback(
    private val callback: ((UserInfo) -> Unit)?
) : (UserInfo?) -> Unit {
    override fun invoke(userInfo: UserInfo?) {
        // A null profile posts no event, shows no toast and skips the callback.
        userInfo?.let { notNullUserInfo ->
            if (notNullUserInfo.isVip) {
                EventBus.getDefault()
                    .post(
                        MsgEvent(
                            1
                        )
                    )

                EventBus.getDefault()
                    .post(
                        MsgEvent(
                            8
                        )
                    )

                ToastHelper.showResourceToast(R.string.text_46)
            } else {
                EventBus.getDefault()
                    .post(
                        MsgEvent(
                            5
                        )
                    )

                ToastHelper.showResourceToast(R.string.string_收费提示文字排版)
            }

            // The callback runs after the event and toast in both branches.
            callback?.let { nonNullCallback ->
                nonNullCallback(notNullUserInfo)
            }
        }
    }
}
