package com.raltevo.simple

import android.graphics.drawable.Drawable

/**
 * Texts, colours ("#RRGGBB") and images of the one-key login page and its second (privacy) dialog.
 * [LoginState.defaultUiConfig] holds the defaults; a theme set by PhoneLoginHelper.setOneKeyUiLayout
 * overwrites single fields (OneKeyLoginState).
 */
class OneKeyLoginUiConfig(
    textColorSettings: String,
    phoneNumberSettings: String,
    checkedImgPath: String,
    uncheckedImgPath: String,
    protocolPrefix: String,
    privacyPolicy: String,
    protocolColor: String,
    protocolCheckedColor: String,
    loginBtnBackgroundRes: String,
    oneKeyLoginBtnTxt: String,
    oneKeyLoginBtnTextColor: String,
    otherLoginBtnTxt: String,
    otherLoginBtnTextColor: String,
    aliLoginLogo: Drawable?,
    mobile_slogan_text: String,
    mobile_slogan_text_color: String,
    mobile_number_text_color: String,
    login_bottom_check_text: String,
    login_bottom_check_text_color: String,
    login_bottom_check_btn_background: String,
    login_bottom_other_login_btn_background: Drawable?,
    login_bottom_other_login: String,
    slogan: String,
) {
    /**
     * Properties take the constructor arguments by position, not by name; several are named
     * differently from the argument they receive.
     */
    var phoneNumberColor: String = textColorSettings
    var authColor: String = phoneNumberSettings
    var selectedIconPath: String = checkedImgPath
    var unselectIconPath: String = uncheckedImgPath
    var userProtocolName: String = protocolPrefix
    var privacyProtocolName: String = privacyPolicy
    /**
     * protocolContentColor gets the protocolColor argument, and protocolColor gets
     * protocolCheckedColor.
     */
    var protocolContentColor: String = protocolColor
    var protocolColor: String = protocolCheckedColor
    var loginBtnBackgroundPath: String = loginBtnBackgroundRes
    var loginBtnText: String = oneKeyLoginBtnTxt
    var loginBtnTextColor: String = oneKeyLoginBtnTextColor
    var smsContentText: String = otherLoginBtnTxt
    var smsContentColor: String = otherLoginBtnTextColor
    /**
     * smsIcon and secondDialogCancelBackground are the only nullable fields.
     */
    var smsIcon: Drawable? = aliLoginLogo
    var secondDialogTitleText: String = mobile_slogan_text
    var secondDialogTitleColor: String = mobile_slogan_text_color
    var secondDialogContentColor: String = mobile_number_text_color
    var secondDialogDoneText: String = login_bottom_check_text
    var secondDialogDoneTextColor: String = login_bottom_check_text_color
    var secondDialogDoneBackgroundPath: String = login_bottom_check_btn_background
    var secondDialogCancelBackground: Drawable? = login_bottom_other_login_btn_background
    var secondDialogCancelText: String = login_bottom_other_login
    /**
     * The last argument, slogan, fills this colour field, so it must be a "#RRGGBB" string.
     */
    var secondDialogCancelTextColor: String = slogan
}
