package com.raltevo.simple

/**
 * Callback of the phone-login module (com.callaren.phonelogin.PhoneLoginHelper.setLoginCallBack). [type] names the page
 * the event comes from ("one_key_login" or "sms_login"). Every event does nothing unless the app's
 * handler overrides it.
 */
abstract class BaseLoginHandler {

    /** The SMS page opened; openType is how it was opened ("dire_open", "one_login_open"). */
    open fun onOpenType(openType: String) {}

    /** The code-input page is showing. */
    open fun onShow() {}

    /**
     * type is the page that was closed, "one_key_login" or "sms_login".
     */
    open fun onClose(type: String) {}

    /** The user moved to another login way of the module, e.g. from one-key to SMS code. */
    open fun onEvent(type: String) {}

    /**
     * The module has one method per other login way. Each method receives the page the user picked
     * that way on.
     */
    open fun onAliLogin(type: String) {}

    open fun onHuaweiLogin(type: String) {}

    open fun onWeiXinLogin(type: String) {}

    open fun onHonorLogin(type: String) {}

    open fun onOtherLogin(type: String) {}

    /** An SMS code was sent. */
    open fun onVerifySuccess() {}

    /** Sending an SMS code failed. */
    open fun onVerifyError(code: String, reason: String, msg: String) {}

    /**
     * type is the page the login finished on.
     */
    open fun onLoginSuccess(type: String) {}

    /**
     * code, reason and msg are passed through as the login module gives them.
     */
    open fun onLoginFailed(type: String, code: String, reason: String, msg: String) {}
}
