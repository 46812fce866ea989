/*
 * Supplies one lazily created, thread-safe shared PreferenceStore with a fixed preference name;
 * NONE is only a null constant.
 */
package com.raltevo.simple

import kotlin.LazyThreadSafetyMode

class AppPreferences : PreferenceStore() {
    companion object {
        @JvmField
        val NONE: AppPreferences? = null

        private val sharedInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppPreferences()
        }

        @JvmStatic
        fun getInstance(): AppPreferences = sharedInstance
    }

    override fun getPreferenceName(): String = "CameraTranslatorLanguageSp"

}
