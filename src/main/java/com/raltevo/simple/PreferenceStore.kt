package com.raltevo.simple

import android.content.Context
import android.content.SharedPreferences

/**
 * Base of the app's preference files: each subclass names its file in [getPreferenceName]; the
 * file is opened from the application context ([AppContextHolder4]) on first use.
 */
abstract class PreferenceStore {

    abstract fun getPreferenceName(): String

    /**
     * Lazy, so the subclass's file name and the application context are read on first use, after
     * the subclass is built.
     */
    private val prefs: SharedPreferences by lazy {
        AppContextHolder4.context.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE)
    }

    val sharedPreferences: SharedPreferences get() = prefs

    fun preferences(): SharedPreferences = prefs

    /**
     * apply() writes to disk in the background; reads right after already see the new value.
     */
    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    companion object {
        /** The general app store ("sp_cac"). */
        @JvmStatic
        fun getInstance(): PreferenceStore = CacheStore.INSTANCE
    }
}
