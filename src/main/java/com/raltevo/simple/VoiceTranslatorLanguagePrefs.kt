package com.raltevo.simple

/**
 * Process-wide store backed by the preference file named below.
 */
class VoiceTranslatorLanguagePrefs : PreferenceStore() {

    companion object {
        /**
         * Created once, on first use; the synchronized lazy keeps concurrent first calls from
         * building two instances.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VoiceTranslatorLanguagePrefs()
        }

        @JvmStatic
        fun getInstance(): VoiceTranslatorLanguagePrefs = instance
    }

    override fun getPreferenceName(): String {
        return "VoiceTranslatorLanguageSp"
    }

}
