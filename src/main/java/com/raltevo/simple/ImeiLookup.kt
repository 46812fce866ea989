/*
 * Returns the device IMEI below Android Q by calling TelephonyManager's getImei through
 * reflection. It returns an empty string on Q and above, or when any step throws.
 */
package com.raltevo.simple

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.callaren.phonelogin.PhoneLoginHelper

internal object ImeiLookup :Function0<String> {

    override fun invoke(): String {
        return try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val instance = PhoneLoginHelper.application
                val systemService = instance.getSystemService(Context.TELEPHONY_SERVICE)
                val manager = systemService as TelephonyManager?
                val getImei = manager!!.javaClass.getMethod("getImei")
                val imei = getImei.invoke(manager) as String
                imei
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }
    }
}
