package com.raltevo.simple

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/** The system language, as the default choices of the translation screens need it. */
object LanguageCodeUtils {
    /**
     * Resources.getSystem() gives the device locale, not one set for the app. An empty locale list
     * falls back to Locale.getDefault().
     */
    @JvmStatic
    fun getSystemLocale(): Locale =
        ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0] ?: Locale.getDefault()

    /** The system language code, e.g. "zh" or "en". */
    @JvmStatic
    fun getSystemLanguageCode(): String = getSystemLocale().language

    @JvmStatic
    fun systemLanguageCode(): String = getSystemLanguageCode()

    /** The language the text page loads its language list for: the system language code. */
    @JvmStatic
    fun getLanguageType(): String = getSystemLanguageCode()
}
