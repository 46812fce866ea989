package com.raltevo.simple

import com.callaren.phonelogin.PhoneLoginHelper

/** The app token of the phone-login init params, the secret part of the request signature. */
object PhoneLoginParamCProvider : () -> String {
    /**
     * Each call reads the current params again, so later changes are picked up.
     */
    override fun invoke(): String = PhoneLoginHelper.params.tk
}
