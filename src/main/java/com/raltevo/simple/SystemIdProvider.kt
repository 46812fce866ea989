package com.raltevo.simple

import android.annotation.SuppressLint
import android.provider.Settings
import com.callaren.phonelogin.PhoneLoginHelper

/** The device's ANDROID_ID, "" when it cannot be read. */
object SystemIdProvider : () -> String {
    @SuppressLint("HardwareIds")
    override fun invoke(): String = try {
        // The lookup can return null or throw; both cases yield "", never null.
        Settings.Secure.getString(PhoneLoginHelper.application.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    } catch (e: Exception) {
        ""
    }
}
