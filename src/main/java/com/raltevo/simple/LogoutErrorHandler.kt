/*
 * Serves as a Throwable handler for logout that shows a request-failed toast and logs the message,
 * or an empty string when there is none.
 */
package com.raltevo.simple

import com.raltevo.simple.module.setting.LogoutActivity

// 注销请求失败时的错误处理回调
class LogoutErrorHandler(private val activity: LogoutActivity) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        ToastUtils2.showResourceToast(R.string.request_failed)
        activity.logd(activity.getLogTag()) { e.message ?: "" }
    }
}
