/*
 * When invoked, this marks the agreement view selected (skipped if binding is null) and then calls
 * AliLoginActivity.startAlipayLogin on the same activity.
 */
package com.raltevo.simple

import com.raltevo.simple.login.AliLoginActivity

class AliLoginSuccessAction(val activity: AliLoginActivity):()->Unit{
    override fun invoke() {
        val binding = activity.binding
        binding?.agreeView?.isSelected = true
        AliLoginActivity.startAlipayLogin(activity)
    }
}
