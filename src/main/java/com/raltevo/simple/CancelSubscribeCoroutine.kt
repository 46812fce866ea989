/*
 * Asks the pay SDK to cancel the auto-renewal subscription and returns the reply's success flag,
 * logging the reply code under the activity's tag.
 */
package com.raltevo.simple

import com.tools.pay.PaySdk
import com.raltevo.simple.module.multiple.ManageAutoRenewalActivity

/**
 * 取消自动续费订阅，返回是否成功
 */
suspend fun cancelSubscribe(activity: ManageAutoRenewalActivity): Boolean {
    val apiResp = PaySdk.cancelSubscribe()
    var ok = false
    // A null response or a null message leaves the result false and logs nothing.
    apiResp?.message?.let {
        ok = it.isSuccess
        activity.logd(activity.getLogTag()) {
            "cancelSubscribe code=${it.code}, message=${it.messageInfo}"
        }
    }
    return ok
}
