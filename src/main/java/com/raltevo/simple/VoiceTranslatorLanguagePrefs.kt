/*
 * Process-wide preference store named "VoiceTranslatorLanguageSp". It is created lazily on first
 * access.
 */
package com.raltevo.simple

class VoiceTranslatorLanguagePrefs : PreferenceStore() {

    companion object {
        /**
         * SYNCHRONIZED makes concurrent first calls share one instance. getInstance exposes it to
         * Java as a static method.
         */
        val sharedInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VoiceTranslatorLanguagePrefs()
        }

        @JvmStatic
        fun getInstance(): VoiceTranslatorLanguagePrefs = sharedInstance
    }

    override fun getPreferenceName(): String {
        return "VoiceTranslatorLanguageSp"
    }

}
