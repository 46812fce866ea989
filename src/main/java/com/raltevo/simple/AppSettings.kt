/*
 * Keeps the recent source and target language histories, each newest first and capped at five, and
 * saves them and the chosen source and target languages as JSON strings in
 * TextTranslatorLanguagePreferences. Adding a language already in a list moves it to the front
 * instead of adding it twice. The by-code variants build the Language through LanguageHelper. The
 * add variants first drop codes that LanguageHelper rejects. All callers share one instance from
 * the companion object.
 */
package com.raltevo.simple

import com.raltevo.simple.bean.Language

/**
 * 文本翻译语言管理类
 *
 */
class AppSettings private constructor() {
    /**
     * Newest at index 0. The add methods keep it at five entries or fewer. The whole list is
     * written back as JSON after every change, but nothing here reads it back.
     */
    val sourceHistory = mutableListOf<Language>()
    val targetHistory = mutableListOf<Language>()
    var historyIndex = -1

    /** Free translations used so far; -1 until read from preferences. */
    var freeUsedCount = -1

    /** Whether the app is free to use, so the text page does not open the paywall by itself. */
    var enabled = false

    fun addSourceHistory(language: Language) {
        // contains relies on Language equality. moveSourceHistoryToTop saves the list itself, so
        // returning early avoids a second write.
        if (sourceHistory.contains(language)) {
            Logger2.e("TextLanguageManager", "源历史已存在${language}，已建立最新")
            moveSourceHistoryToTop(language)
            return
        }
        sourceHistory.add(0, language)
        // Example: with five entries, inserting a sixth makes size 6, and the oldest entry at
        // index 5 is dropped.
        if (sourceHistory.size > 5) {
            sourceHistory.removeAt(sourceHistory.size - 1)
        }
        // The list is saved under a different key from the target history and from the selected
        // source language.
        TextTranslatorLanguagePreferences.getInstance().putString(
            "text_source_recent_history_list",
            JsonUtils.bean2Json(sourceHistory)
        )
    }

    // 添加历史记录中的源语言记录
    fun addSourceByCode(sourceLanguageCode: String, sourceLanguageName: String) {
        // An invalid code is ignored silently: no history change and no write.
        if (!LanguageHelper.getInstance().isValidLanguageCode(sourceLanguageCode)) {
            return
        }
        addSourceHistory(LanguageHelper.getInstance().createLanguage(sourceLanguageCode, sourceLanguageName))
    }

    fun addTargetHistory(language: Language) {
        // Same move-to-front rule as the source history, applied to the target list.
        if (targetHistory.contains(language)) {
            Logger2.e("TextLanguageManager", "目标历史已存在${language}，已建立最新")
            moveTargetHistoryToTop(language)
            return
        }
        targetHistory.add(0, language)
        // Same five-entry cap as the source history.
        if (targetHistory.size > 5) {
            targetHistory.removeAt(targetHistory.size - 1)
        }
        // This key is separate from the source history key and from text_target_language.
        TextTranslatorLanguagePreferences.getInstance().putString(
            "TEXT_TARGET_RECENT_HISTORY_LIST",
            JsonUtils.bean2Json(targetHistory)
        )
    }

    // 添加历史记录中的目标语言记录
    fun addTargetByCode(targetLanguageCode: String, targetLanguageName: String) {
        if (!LanguageHelper.getInstance().isValidLanguageCode(targetLanguageCode)) {
            return
        }
        addTargetHistory(LanguageHelper.getInstance().createLanguage(targetLanguageCode, targetLanguageName))
    }

    /**
     * Stores only the current selection. It does not touch sourceHistory.
     */
    fun saveSourceLanguage(language: Language) {
        val json = JsonUtils.bean2Json(language)
        TextTranslatorLanguagePreferences.getInstance().putString(
            "text_source_language",
            json
        )
    }

    /**
     * Unlike addSourceByCode, the code is not checked with isValidLanguageCode before saving.
     */
    fun saveSourceLanguageByCode(sourceLanguageCode: String, sourceLanguageName: String) {
        saveSourceLanguage(LanguageHelper.getInstance().createLanguage(sourceLanguageCode, sourceLanguageName))
    }

    fun saveTargetLanguage(language: Language) {
        val json = JsonUtils.bean2Json(language)
        TextTranslatorLanguagePreferences.getInstance().putString(
            "text_target_language",
            json
        )
    }

    fun moveSourceHistoryToTop(language: Language) {
        // remove returns false for a language not in the list, so unknown languages are neither
        // inserted nor saved.
        if (sourceHistory.remove(language)) {
            sourceHistory.add(0, language)
            TextTranslatorLanguagePreferences.getInstance().putString(
                "text_source_recent_history_list",
                JsonUtils.bean2Json(sourceHistory)
            )
        }
    }

    fun moveTargetHistoryToTop(language: Language) {
        // Only an existing entry is moved; the list size never changes here.
        if (targetHistory.remove(language)) {
            targetHistory.add(0, language)
            TextTranslatorLanguagePreferences.getInstance().putString(
                "TEXT_TARGET_RECENT_HISTORY_LIST",
                JsonUtils.bean2Json(targetHistory)
            )
        }
    }

    companion object {
        /**
         * The synchronized lazy means the first access from any thread creates the single shared
         * instance.
         */
        val instance: AppSettings by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AppSettings()
        }

        /**
         * Java callers reach the same instance through requireInstance().
         */
        @JvmStatic
        @JvmName("requireInstance")
        fun getInstance(): AppSettings = instance
    }
}
