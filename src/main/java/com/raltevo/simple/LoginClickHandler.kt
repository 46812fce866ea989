/*
 * Click listener that runs the copy-text action for logged-in users and otherwise configures and
 * starts one-key phone login from the page's activity.
 */
package com.raltevo.simple

import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.callaren.phonelogin.PhoneLoginHelper

/**
 * 点击处理器：已登录则直接执行操作，未登录则拉起一键登录。
 */
class LoginClickHandler(val owner: TextTranslationPage) : (android.view.View) -> Unit {
    override fun invoke(v: android.view.View) {
        val binding = owner.binding
        // Without a binding nothing happens; the errorMessage view is what CopyTextLambda is
        // given.
        val context = binding?.errorMessage ?: return
        val act = owner.activity
        val copyTextAction = CopyTextLambda(owner, context)

        when {
            UserManager.isLogin() -> copyTextAction()
            // If the user is not logged in and no activity is attached, the click is ignored.
            act != null -> {
                val isSupportHuaweiPay = PaySdkManager.isSupportHuaweiPay()
                PhoneLoginHelper.setBottomBtnShow(
                    Pair(isSupportHuaweiPay, isSupportHuaweiPay),
                    Pair(true, true),
                    null,
                    Pair(false, false),
                )
                // The callback is set before login starts so the result reaches
                // LoginActionHandler.
                PhoneLoginHelper.setLoginCallBack(LoginActionHandler(act))
                PhoneLoginHelper.startOneKeyLogin(act)
            }
        }
    }
}
