package com.raltevo.simple

import com.callaren.phonelogin.PhoneLoginHelper

object PhoneLoginParamsProvider : () -> String {
    override fun invoke(): String {
        // The package name is read on each call, so later changes to the params are seen.
        return PhoneLoginHelper.params.pkg
    }
}
