package com.raltevo.simple

import com.callaren.phonelogin.PhoneLoginHelper

/** The channel of the phone-login init params, sent for the statistics. */
object PhoneLoginParamDProvider : () -> String {
    /**
     * Each call reads the current params again, so later changes are picked up.
     */
    override fun invoke(): String = PhoneLoginHelper.params.ch
}
