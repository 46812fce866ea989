/*
 * Returns the SIM operator code from the system TelephonyManager, or "0" if reading it throws.
 */
package com.raltevo.simple

import android.content.Context
import android.telephony.TelephonyManager
import com.callaren.phonelogin.PhoneLoginHelper
import java.util.Objects

internal object SimOperatorProvider : () -> String {

    override fun invoke(): String {
        // Throws before the telephony lookup if the network state has no value yet.
        Objects.requireNonNull(NetworkState.instance.value)
        val telephonyManager =
            PhoneLoginHelper.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return try {
            telephonyManager.simOperator
        } catch (e: Exception) {
            "0"
        }
    }
}
