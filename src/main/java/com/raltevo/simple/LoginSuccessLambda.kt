/*
 * Marks the fragment's agreement view selected, then notifies its login callback; each step is
 * skipped when null.
 */
package com.raltevo.simple

import com.callaren.phonelogin.login.HwLoginFrag

class LoginSuccessLambda(private val fragment: HwLoginFrag) : () -> Unit {
    override fun invoke() {
        fragment.binding?.agreementView?.isSelected = true
        fragment.loginCallback?.onLogin()
    }
}
