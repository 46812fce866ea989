package com.raltevo.simple

import android.app.Activity
import android.content.Intent
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

/**
 * Token listener of one [PhoneLoginHelper.startOneKeyLogin] run. "600001" means the one-key page is
 * showing; any failure closes it and falls back to the SMS-code login page.
 */
class LoginAuthListener(private val activity: Activity) : TokenResultListener {

    override fun onTokenSuccess(ret: String) {
        PhoneLoginHelper2.logDebug(PhoneLoginHelper.TAG, "onTokenSuccess: $ret")
        // A result that fails to parse counts as no code and takes the SMS fallback.
        val code = try {
            TokenRet.fromJson(ret).code
        } catch (e: Exception) {
            null
        }
        // This only sets the flag and waits for a later callback.
        if (code == "600001") {
            LoginState.loginInProgress = true
            return
        }
        // No backend call exchanges a one-key token here, so the SMS-code page takes over.
        openSmsLogin()
    }

    override fun onTokenFailed(ret: String) {
        PhoneLoginHelper2.logDebug(PhoneLoginHelper.TAG, "onTokenFailed: $ret")
        val code = try {
            TokenRet.fromJson(ret).code
        } catch (e: Exception) {
            null
        }
        // 700000: the user left the page.
        if (code == "700000") {
            // A user exit ends the flow with no SMS page, reported as a close.
            LoginState.loginInProgress = false
            PhoneLoginHelper.mPlCallback?.onClose("one_key_login")
            return
        }
        openSmsLogin()
    }

    private fun openSmsLogin() {
        LoginState.loginInProgress = false
        // A null helper skips the quit but still opens the SMS page.
        LoginState.authHelper?.quitLoginPage()
        // Unlike the layout's SMS entry, no open type is passed; the Alipay flag comes from
        // mAliBtnPair.first.
        activity.startActivity(
            Intent(activity, PlNoteLoginActivity::class.java)
                .putExtra(PlNoteLoginActivity.STATE_EXTRA, PhoneLoginHelper.mAliBtnPair.first)
        )
    }
}
