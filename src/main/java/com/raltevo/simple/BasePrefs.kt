/*
 * Base class for key-value stores backed by SharedPreferences, with long reads and writes. The
 * constructor's source chooses the file, and subclasses supply its name.
 */
package com.raltevo.simple

import android.content.Context
import android.content.SharedPreferences
import com.base.subscribe.SubInitManager
import com.callaren.phonelogin.PhoneLoginHelper

abstract class BasePrefs(source: Int) {

    /**
     * Source 1 always uses a fixed file and ignores getPreferenceName. getPreferenceName runs
     * during base construction, before subclass properties are set, so it must not depend on them.
     */
    val preferences: SharedPreferences = when (source) {
        1 -> PhoneLoginHelper.application.getSharedPreferences("sp_phone_login_device_uuid", Context.MODE_PRIVATE)
        else -> SubInitManager.appContext.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE)
    }

    abstract fun getPreferenceName(): String

    open fun readLong(key: String, defValue: Long): Long {
        return preferences.getLong(key, defValue)
    }

    open fun writeLong(key: String, value: Long) {
        // apply() writes asynchronously without returning a result.
        preferences.edit().putLong(key, value).apply()
    }

}
