/*
 * A preference store named "TextTranslatorLanguageSp", shared through one instance that is built
 * lazily under a lock on the first getInstance call. Both getters simply delegate to
 * preferences().
 */
package com.raltevo.simple

import android.content.SharedPreferences

import kotlin.LazyThreadSafetyMode

class TextTranslatorLanguagePreferences: PreferenceStore() {
    override fun getPreferenceName(): String {
        return "TextTranslatorLanguageSp"
    }

    fun getPreferences(): SharedPreferences = preferences()

    fun getSp(): SharedPreferences = preferences()

    companion object {

        private val instance: Lazy<TextTranslatorLanguagePreferences> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TextTranslatorLanguagePreferences()
        }

        @JvmStatic fun getInstance(): TextTranslatorLanguagePreferences = instance.value
    }
}
