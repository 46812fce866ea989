/*
 * Holds process-wide state for one-key phone-number login: UI configuration, the auth helper,
 * carrier name, login flags and the number-prefetch state. accelerateOneKeyLogin reads logined,
 * preGetNumState and tokenJson, so tokenJson must be set before it can do anything. When every
 * check passes, it marks the prefetch as running and starts accelerateLoginPageSuspend on the IO
 * dispatcher.
 */
package com.raltevo.simple

import android.text.TextUtils
import com.callaren.phonelogin.PhoneLoginHelper
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.model.TokenRet
import kotlinx.coroutines.Dispatchers

object LoginState {

    var themeConfig = UiLayoutConfig(-1)

    var tokenListener: HttpLogger? = null

    /**
     * All initializers run on first access to LoginState, so this config resolves its strings and
     * drawables then. PhoneLoginHelper.application and StringResolver must therefore be usable
     * before anything touches LoginState.
     */
    val defaultUiConfig = OneKeyLoginUiConfig(
        textColorSettings = "#303233",
        phoneNumberSettings = "#808080",
        checkedImgPath = "ic_one_key_login_selected",
        uncheckedImgPath = "ic_one_key_login_unselect",
        protocolPrefix = StringResolver.getString2(com.callaren.phonelogin.R.string.str_pl_str_protocol),
        privacyPolicy = StringResolver.getString2(com.callaren.phonelogin.R.string.str_pl_privacy_policy),
        protocolColor = "#808080",
        protocolCheckedColor = "#2782FF",
        loginBtnBackgroundRes = "shape_one_key_login_btn_normal",
        oneKeyLoginBtnTxt = StringResolver.getString2(com.callaren.phonelogin.R.string.str_pl_phone_one_key_login),
        oneKeyLoginBtnTextColor = "#FFFFFF",
        otherLoginBtnTxt = StringResolver.getString2(com.callaren.phonelogin.R.string.str_pl_code_login_title),
        otherLoginBtnTextColor = "#808080",
        aliLoginLogo = PhoneLoginHelper.application.resources.getDrawable(
            com.callaren.phonelogin.R.drawable.ic_pl_sms_login
        ),
        mobile_slogan_text = StringResolver.getString2(com.callaren.phonelogin.R.string.str_pl_verify_dialog_title),
        mobile_slogan_text_color = "#000000",
        mobile_number_text_color = "#000000",
        login_bottom_check_text = StringResolver.getString2(com.callaren.phonelogin.R.string.str_pl_one_key_login_agree),
        login_bottom_check_text_color = "#FFFFFF",
        login_bottom_check_btn_background = "shape_second_dialog_done_btn",
        login_bottom_other_login_btn_background = PhoneLoginHelper.application.resources.getDrawable(
            com.callaren.phonelogin.R.drawable.pl_shape_second_dialog_cancel_bg
        ),
        login_bottom_other_login = StringResolver.getString2(com.callaren.phonelogin.R.string.str_pl_one_key_login_cancel),
        slogan = "#999999",
    )


    // 阿里云号码认证相关的预取号状态
    const val STATE_PREFETCHING = 1
    const val STATE_PREFETCHED = 2
    /**
     * 0 means neither prefetching nor prefetched, and only that value lets accelerateOneKeyLogin
     * proceed.
     */
    var preGetNumState: Int = 0
    /**
     * Stays empty until a token result is stored. While it is empty, accelerateOneKeyLogin returns
     * without doing anything.
     */
    var tokenJson = ""

    fun accelerateOneKeyLogin(isUpdate: Boolean) {
        try {
            // isUpdate bypasses only the logined check. The prefetch-state and token checks below
            // still apply.
            if (logined && !isUpdate) {
                PhoneLoginHelper2.logDebug("PhoneLoginHelper", "accelerateOneKeyLogin isLogined")
                return
            }
            // Once the state is 1 or 2, every later call returns here until something else resets
            // preGetNumState.
            if (preGetNumState == STATE_PREFETCHING || preGetNumState == STATE_PREFETCHED) {
                PhoneLoginHelper2.logDebug("PhoneLoginHelper", "accelerateOneKeyLogin mHasPreGotNum = $preGetNumState")
                return
            }

            if (TextUtils.isEmpty(tokenJson)) {
                PhoneLoginHelper2.logDebug("PhoneLoginHelper", "accelerateOneKeyLogin mTokenJson = null")
                return
            }
            val tokenRet = TokenRet.fromJson(tokenJson)
            // Any other token code returns silently and leaves preGetNumState unchanged, so a
            // later call can try again.
            if ("600024" != tokenRet.code) {
                return
            }
            // The state is set before launching, so a repeated call made while the coroutine runs
            // stops at the state check above.
            preGetNumState = STATE_PREFETCHING
            CoroutineLauncher.launch(
                createMainScope(),
                Dispatchers.IO,
                0,
                { accelerateLoginPageSuspend() },
                2,
                null
            )
        } catch (e: Exception) {
            // Parse or launch failures are printed and swallowed. If launch throws after the state
            // was set, the state stays at 1.
            e.printStackTrace()
        }
    }

    var oneKeyLoginState: OneKeyLoginState? = null

    var authHelper: PhoneNumberAuthHelper? = null

    /**
     * With this default, accelerateOneKeyLogin exits at its first check unless isUpdate is true.
     */
    var logined = true

    var carrierName: String? = null

    var loginInProgress = false
}
