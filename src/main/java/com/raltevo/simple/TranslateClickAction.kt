/*
 * Click handler that does nothing while the page has no input view. A logged-in user's text goes
 * through EditTextSubmitAction. Otherwise, if the fragment has an activity, it sets
 * PhoneLoginHelper's bottom buttons, registers LoginActionHandler as the callback and starts
 * one-key login.
 */
package com.raltevo.simple

import android.view.View
import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.callaren.phonelogin.PhoneLoginHelper

class TranslateClickAction(val fragment: TextTranslationPage) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        val editText = fragment.binding?.inputEdit ?: return
        val activity = this.fragment.getActivity()
        val submitAction = EditTextSubmitAction(editText, this.fragment)
        if (UserManager.isLogin()) {
            submitAction.invoke()
        } else if (activity != null) {
            val supportHuaweiPay = PaySdkManager.isSupportHuaweiPay()
            val helper = PhoneLoginHelper
            helper.setBottomBtnShow(
                Pair(supportHuaweiPay, supportHuaweiPay),
                Pair(true, true),
                honorBtnPair = Pair(false, false)
            )
            helper.setLoginCallBack(LoginActionHandler(activity))
            helper.startOneKeyLogin(activity)
        }
    }
}
