/*
 * Forwards UserInfo to an optional callback. A null callback makes each call a no-op.
 */
package com.raltevo.simple

import com.base.subscribe.bean.UserInfo

class UserInfoCallbackWrapper(private val callback: ((UserInfo) -> Unit)?) : (UserInfo) -> Unit {

    override fun invoke(info: UserInfo) {
        callback?.let { action ->
            action(info)
        }
    }
}
