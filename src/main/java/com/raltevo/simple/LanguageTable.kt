package com.raltevo.simple

/**
 * The app's interface languages, one row each: display name, language code, region code (empty when
 * the language has none). A locale tag is the language code joined to the region code, e.g. "zhCN".
 */
object LanguageTable {

    @JvmField
    val table: Array<Array<String>> = arrayOf(
        arrayOf("简体中文", "zh", "CN"),
        arrayOf("繁體中文", "zh", "TW"),
        arrayOf("English", "en", ""),
        arrayOf("日本語", "ja", ""),
        arrayOf("한국어", "ko", ""),
        arrayOf("Français", "fr", ""),
        arrayOf("Deutsch", "de", ""),
        arrayOf("Español", "es", ""),
        arrayOf("Português", "pt", ""),
        arrayOf("Русский", "ru", ""),
        arrayOf("Italiano", "it", ""),
        arrayOf("العربية", "ar", ""),
        arrayOf("ไทย", "th", ""),
        arrayOf("Tiếng Việt", "vi", ""),
        arrayOf("Bahasa Indonesia", "in", ""),
        arrayOf("Bahasa Melayu", "ms", ""),
        arrayOf("हिन्दी", "hi", ""),
        arrayOf("Türkçe", "tr", ""),
        arrayOf("Nederlands", "nl", ""),
        arrayOf("Polski", "pl", ""),
        arrayOf("Svenska", "sv", ""),
        arrayOf("Dansk", "da", ""),
        arrayOf("Suomi", "fi", ""),
        arrayOf("Norsk", "nb", ""),
        arrayOf("Čeština", "cs", ""),
        arrayOf("Ελληνικά", "el", ""),
        arrayOf("Magyar", "hu", ""),
        arrayOf("Română", "ro", ""),
        arrayOf("Українська", "uk", ""),
    )
}
