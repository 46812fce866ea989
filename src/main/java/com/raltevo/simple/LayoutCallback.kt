package com.raltevo.simple

import android.content.Intent
import android.view.View
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.mobile.auth.gatewayauth.AbstractPnsViewDelegate

/**
 * Binds the custom part of the one-key login page (pl_layouyt_onekey_login_new): the close button,
 * the SMS-login entry and the bottom Huawei / Alipay / WeChat / Honor buttons, each shown only when
 * [state] says so.
 */
class LayoutCallback(private val state: OneKeyLoginState) : AbstractPnsViewDelegate() {

    /**
     * Every lookup is nullable, so a layout without one of these ids skips that button instead of
     * crashing.
     */
    override fun onViewCreated(view: View) {
        view.findViewById<View>(R.id.ivPlClose)?.setOnClickListener {
            PhoneLoginHelper.mPlCallback?.onClose("one_key_login")
            // The close is reported before the page is quit.
            state.authHelper.quitLoginPage()
        }
        view.findViewById<View>(R.id.llPlSmsLogin)?.setOnClickListener {
            PhoneLoginHelper.mPlCallback?.onEvent("sms_login")
            // The SMS page gets the Alipay flag and the open type "one_login_open".
            state.activity.startActivity(
                Intent(state.activity, PlNoteLoginActivity::class.java)
                    .putExtra(PlNoteLoginActivity.STATE_EXTRA, state.aliBtnShow)
                    .putExtra(PlNoteLoginActivity.STATE_EXTRA_OPEN_TYPE, "one_login_open")
            )
        }
        bind(view, R.id.llPlHuaWeiLogin, state.huaweiBtnShow) { PhoneLoginHelper.mPlCallback?.onHuaweiLogin("one_key_login") }
        bind(view, R.id.llPLAliPayLogin, state.aliBtnShow) { PhoneLoginHelper.mPlCallback?.onAliLogin("one_key_login") }
        bind(view, R.id.llPlWX, state.weixinBtnShow) { PhoneLoginHelper.mPlCallback?.onWeiXinLogin("one_key_login") }
        bind(view, R.id.llPlHonorLogin, state.honorBtnShow) { PhoneLoginHelper.mPlCallback?.onHonorLogin("one_key_login") }
    }

    /**
     * A missing button is left alone. A present one is set to GONE when show is false, so it takes
     * no space, and gets its click listener either way.
     */
    private fun bind(root: View, id: Int, show: Boolean, onClick: () -> Unit) {
        val button = root.findViewById<View>(id) ?: return
        button.visibility = if (show) View.VISIBLE else View.GONE
        button.setOnClickListener { onClick() }
    }
}
