package com.raltevo.simple

import android.text.TextUtils
import com.raltevo.simple.bean.Language
import java.util.Locale

// Utility methods for language operations
class LanguageHelper {

    /**
     * Lazily created singleton; lazy's default mode makes creation thread-safe.
     */
    companion object {
        private const val KEY_ALL_LANGUAGES = "all_languages"

        @JvmStatic
        private val lazyInstance = lazy { LanguageHelper() }

        @JvmStatic
        fun getInstance(): LanguageHelper {
            return lazyInstance.value
        }
    }

    val languages: MutableList<Language> = mutableListOf()

    fun createLanguage(sourceLanguageCode: String, sourceLanguageName: String): Language {
        // Code "-1" means auto-detect; the given name is replaced by a localized label.
        return if (TextUtils.equals(sourceLanguageCode, "-1")) {
            // Auto-detect language
            Language(
                language = "-1",
                name = ResourceUtils.getString(R.string.ts_main_text_check_language)
            )
        } else {
            // Regular language
            Language(
                language = sourceLanguageCode,
                name = sourceLanguageName
            )
        }
    }

    fun isAutoDetect(code: String): Boolean {
        return TextUtils.equals(code, "-1")
    }

    fun isChinese(code: String): Boolean {
        // Case-insensitive match against "zh" only; regional codes such as "zh-CN" return false.
        return "zh".lowercase(Locale.ROOT) == code.lowercase(Locale.ROOT)
    }

    /**
     * Empty codes and the auto-detect code "-1" are both invalid.
     */
    fun isValidLanguageCode(code: String): Boolean {
        return !TextUtils.isEmpty(code) && !TextUtils.equals(code, "-1")
    }

    /**
     * Whether no language list is held in memory yet (setLanguages fills it).
     */
    fun isEmpty(): Boolean {
        return languages.isEmpty()
    }

    /** Holds [list] as the languages offered, replacing any held before. */
    fun setLanguages(list: List<Language>) {
        languages.clear()
        languages.addAll(list)
    }

    /** Keeps [list] in the all-languages store, so it outlives the process. */
    fun setAllLanguages(list: List<Language>) {
        AllLanguageSp.instance.putString(KEY_ALL_LANGUAGES, JsonUtils.bean2Json(list))
    }
}
