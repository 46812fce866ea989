package com.raltevo.simple

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * 设备信息
 */
object DeviceUtils {
    /** ANDROID_ID, else the build serial. */
    @SuppressLint("HardwareIds")
    @Suppress("DEPRECATION")
    fun getDeviceSerial(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?.takeIf { it.isNotEmpty() } ?: Build.SERIAL

    /** Tells the callback that no OAID was supplied at init. */
    fun reportMissingOaid(context: Context, callback: (String) -> Unit) {
        // The callback gets only a message naming the package, never an OAID.
        callback("oaid is empty, package=${context.packageName}")
    }
}
