package com.raltevo.simple

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.security.MessageDigest

/**
 * 设备 ID：ANDROID_ID 与包名的摘要，同一设备同一应用保持不变
 */
object DeviceIdProvider {
    /**
     * Cached per process without synchronization. Passing refresh true always recomputes.
     */
    private var cached: String? = null

    @SuppressLint("HardwareIds")
    fun loadDeviceId(context: Context, refresh: Boolean): String? {
        if (!refresh && cached != null) return cached
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // Without an ANDROID_ID there is no ID to derive; the caller (PayService.getDeviceId) then
        // falls back to a digest of the device serial and package.
        if (androidId.isNullOrEmpty()) throw IllegalStateException("no ANDROID_ID")
        val bytes = MessageDigest.getInstance("MD5").digest((androidId + context.packageName).toByteArray())
        // Two lowercase hex digits per byte give a 32-character ID. A negative byte prints
        // unsigned, so -1 becomes "ff".
        cached = bytes.joinToString("") { "%02x".format(it) }
        return cached
    }
}
