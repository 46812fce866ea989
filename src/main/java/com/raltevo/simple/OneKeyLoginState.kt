/*
 * Holds the UI settings for a one-key phone login page and opens protocol pages in a web activity.
 * On construction it copies the attributes of the style named by LoginState.themeConfig.themeResId
 * over the matching fields of config. That style id must therefore be set before this object is
 * created. openProtocolPage cleans the title before passing it along with the url.
 */
package com.raltevo.simple

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.callaren.phonelogin.R
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

class OneKeyLoginState(
    val activity: Activity,
    val authHelper: PhoneNumberAuthHelper
) {

    private var authPageShown = false
    private var initialized = false
    private var themeParsed = false
    private var isCheckEnv = false
    private var autoLogin = false
    /**
     * The init block sets fields on the object held here, so each theme value that is found
     * replaces that object's default.
     */
    val config = LoginState.defaultUiConfig

    // Bottom buttons of the one-key page and the Huawei privacy dialog, set by startOneKeyLogin.
    var huaweiBtnShow = false
    var aliBtnShow = false
    var weixinBtnShow = false
    var honorBtnShow = false
    var showPrivateDialog = false

    /**
     * Theme reading is skipped entirely when themeResId is -1. Otherwise an attribute is applied
     * only when present, because an unset one reads as null and its let does nothing; a theme that
     * sets only the login button text changes that one field.
     */
    init {
        activity.applicationContext
        if (LoginState.themeConfig.themeResId != -1) {
            // Reads from the style resource themeResId rather than from the activity's current
            // theme attributes; the array is null only if the activity has no theme.
            val array = activity.theme?.obtainStyledAttributes(LoginState.themeConfig.themeResId, R.styleable.pl_oneKey_login_attr)
            array?.let {
                // Colors, file paths and texts are stored as raw strings, with no parsing or
                // validation here.
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_phone_number_color)?.let { v -> config.phoneNumberColor = v }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_phone_auth_color)?.let { v -> config.authColor = v }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_protocol_selected_icon_file_path)?.let { v -> config.selectedIconPath = v }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_protocol_unselect_icon_file_path)?.let { v -> config.unselectIconPath = v }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_user_protocol_name)?.let { v -> config.userProtocolName = v }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_privacy_protocol_name)?.let { v -> config.privacyProtocolName = v }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_protocol_content_color)?.let { v -> config.protocolContentColor = v }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_protocol_color)?.let { v -> config.protocolColor = v }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_login_btn_background_file_path)?.let { v -> config.loginBtnBackgroundPath = v }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_login_btn_text)?.let { v -> config.loginBtnText = v }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_login_btn_text_color)?.let { v -> config.loginBtnTextColor = v }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_sms_login_content_text)?.let { v -> config.smsContentText = v }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_sms_login_content_color)?.let { v -> config.smsContentColor = v }
                // The SMS icon and the second dialog's cancel background are the only two fields
                // read as drawables.
                it.getDrawable(R.styleable.pl_oneKey_login_attr_pl_oneKey_sms_icon)?.let { v -> config.smsIcon = v }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_title_text)?.let { v -> config.secondDialogTitleText = v }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_title_color)?.let { v -> config.secondDialogTitleColor = v }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_content_color)?.let { v -> config.secondDialogContentColor = v }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_done_text)?.let { v -> config.secondDialogDoneText = v }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_done_text_color)?.let { v -> config.secondDialogDoneTextColor = v }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_done_background_file_path)?.let { v -> config.secondDialogDoneBackgroundPath = v }
                it.getDrawable(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_cancel_background)?.let { v -> config.secondDialogCancelBackground = v }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_cancel_text)?.let { v -> config.secondDialogCancelText = v }
                it.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_cancel_text_color)?.let { v -> config.secondDialogCancelTextColor = v }
            }
            // The TypedArray must not be used after recycle, so this comes after the last read.
            array?.recycle()
        }
    }

    fun openProtocolPage(url: String, title: String) {
        val bundle = Bundle()
        bundle.putString("url", url)
        // String.replace removes every occurrence of each symbol anywhere in the title, not just
        // at its ends.
        bundle.putString("title", title
            .replace(StringResolver.getString2(R.string.str_pl_left_protocol_symbol), "")
            .replace(StringResolver.getString2(R.string.str_pl_right_protocol_symbol), ""))
        // startActivity runs on a new thread, so this method returns before the page is launched.
        Thread {
            Intent(activity, PhoneLoginWebClientActivity::class.java).also {
                it.putExtras(bundle)
                activity.startActivity(it)
            }
        }.start()
    }
}
