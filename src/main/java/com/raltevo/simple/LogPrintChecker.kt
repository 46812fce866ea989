/*
 * Returns the current PhoneLoginHelper.isLogPrint flag each time it is invoked.
 */
package com.raltevo.simple

import com.callaren.phonelogin.PhoneLoginHelper

object LogPrintChecker : () -> Boolean {
    override fun invoke(): Boolean = PhoneLoginHelper.isLogPrint
}
