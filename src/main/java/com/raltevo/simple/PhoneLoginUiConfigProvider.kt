/*
 * Supplier that returns the UI config from PhoneLoginHelper's current params on each call.
 */
package com.raltevo.simple

import com.callaren.phonelogin.PhoneLoginHelper

object PhoneLoginUiConfigProvider : () -> Any? {
    override fun invoke(): Any? = PhoneLoginHelper.getParams().uiConfig
}
