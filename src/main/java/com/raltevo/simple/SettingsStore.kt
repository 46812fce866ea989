package com.raltevo.simple

import android.content.SharedPreferences

/**
 * The settings page's store (auto play, play speed, experience plan). It is the general app file
 * ("sp_cac", see [CacheStore]) so the players that read these keys through
 * [PreferenceStore.getInstance] see what the settings wrote.
 */
class SettingsStore : PreferenceStore() {

    /**
     * Must stay "sp_cac", because readers going through PreferenceStore.getInstance use that file.
     */
    override fun getPreferenceName(): String = "sp_cac"

    fun getPreferences(): SharedPreferences = preferences()

    fun getPrefs(): SharedPreferences = preferences()

    /** How long config updates are gathered before a screen reacts to them, in ms. */
    val configDebounceTime: Long = 1000L

    companion object {
        /**
         * There is one instance per process, built on the first getInstance.
         */
        private val store: SettingsStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SettingsStore() }

        @JvmStatic
        fun getInstance(): SettingsStore = store
    }
}
