/*
 * Supplier that returns the login config from PhoneLoginHelper's current params on each call.
 */
package com.raltevo.simple

import com.callaren.phonelogin.PhoneLoginHelper

object PhoneLoginConfigProvider : () -> Any? {
    override fun invoke(): Any? = PhoneLoginHelper.getParams().loginConfig
}
