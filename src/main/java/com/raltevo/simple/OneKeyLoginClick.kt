/*
 * Click handler that takes the destination content and code from the cached history or collect
 * bean. For a logged-in user it runs the resulting action at once; otherwise it sets up the login
 * screen's bottom buttons and starts one-key phone login with a callback bound to the activity.
 */
package com.raltevo.simple

import android.view.View
import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.callaren.phonelogin.PhoneLoginHelper
import com.raltevo.simple.module.collect.result.CollectAndHistoryResultActivity

class OneKeyLoginClick(private val activity: CollectAndHistoryResultActivity) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        val dstContent: String?
        val dstCode: String?
        if (CollectResultCache.type == -1) {
            dstContent = CollectResultCache.historyBean?.dstContent
            dstCode = CollectResultCache.historyBean?.dstCode
        } else {
            dstContent = CollectResultCache.collectBean?.dstContent
            dstCode = CollectResultCache.collectBean?.dstCode
        }
        val action = CollectResultAction(dstContent, dstCode, activity)
        if (UserManager.isLogin()) {
            action.invoke()
        } else {
            activity?.let {
                // The same support flag fills both halves of the first pair.
                val isSupportHuaweiPay = PaySdkManager.isSupportHuaweiPay()
                PhoneLoginHelper.setBottomBtnShow(
                    Pair(isSupportHuaweiPay, isSupportHuaweiPay),
                    Pair(true, true),
                    null,
                    Pair(false, false)
                )
                PhoneLoginHelper.setLoginCallBack(LoginActionHandler(it))
                PhoneLoginHelper.startOneKeyLogin(it)
            }
        }
    }
}
