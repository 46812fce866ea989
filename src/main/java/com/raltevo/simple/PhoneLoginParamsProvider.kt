package com.raltevo.simple

import com.callaren.phonelogin.PhoneLoginHelper

object PhoneLoginParamsProvider : () -> Any? {
    override fun invoke(): Any? {
        // The auth config is read on each call, so later changes to the params are seen.
        return PhoneLoginHelper.params.authConfig
    }
}
