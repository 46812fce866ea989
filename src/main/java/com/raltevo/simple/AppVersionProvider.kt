package com.raltevo.simple

import com.callaren.phonelogin.PhoneLoginHelper

/** The app's version name from the phone-login init params. */
object AppVersionProvider : () -> String {
    /**
     * Read on every call, so it follows the params the phone-login module holds at that time.
     */
    override fun invoke(): String = PhoneLoginHelper.params.versionName
}
