/*
 * Holds the camera translation page's languages and its two recent-language lists, and persists
 * each change as JSON in app preferences. The record and by-code methods build Language values
 * through LanguageHelper. The current source and target are saved under fixed keys. History
 * changes are applied only for codes that LanguageHelper accepts as valid. Adding to a history
 * puts a new language at the front and trims the list to five, while a language already present is
 * moved to the front instead, and each change rewrites the whole list to preferences. getInstance
 * and languages both return the same lazily created instance, so callers that use them share its
 * lists and fields.
 */
package com.raltevo.simple

import com.raltevo.simple.bean.Language
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult

/**
 * The code and name fields are plain in-memory values that none of the methods here write;
 * isTargetLanguageSupported and isChineseSimplified read only the two codes.
 */
class CameraLanguageStore {
    var sourceLanguageCode: String = ""

    var sourceLanguageName: String = ""

    var targetLanguageCode: String = ""

    var targetLanguageName: String = ""

    /**
     * Most recent first, held to at most five entries by addSourceHistory, with duplicates found
     * through Language equality.
     */
    val sourceHistory: MutableList<Language> = mutableListOf()

    val targetHistory: MutableList<Language> = mutableListOf()

    val pendingLanguages: MutableList<Language> = mutableListOf()

    val ocrResultCache = HashMap<String, OCRTranslateResult>()

    /** The languages the camera page offers to translate from. */
    val sourceLanguages: List<Language> get() = LanguageRepository.allLanguages

    /** The languages the camera page offers to translate into. */
    val targetLanguages: List<Language> get() = LanguageRepository.allLanguages

    /** The OCR translation needs a target different from the source. */
    fun isTargetLanguageSupported(): Boolean =
        targetLanguageCode.isNotEmpty() && targetLanguageCode != sourceLanguageCode

    /**
     * Compares with the fixed code "zh-CHS", so an empty source code gives false.
     */
    fun isChineseSimplified(): Boolean {
        return sourceLanguageCode == CAMERA_CHINESE_SIMPLIFIED_CODE
    }

    fun recordLanguagePair(
        sourceLanguageCode: String,
        sourceLanguageName: String,
        targetLanguageCode: String,
        targetLanguageName: String,
    ) {
        val source = LanguageHelper.getInstance().createLanguage(sourceLanguageCode, sourceLanguageName)
        val target = LanguageHelper.getInstance().createLanguage(targetLanguageCode, targetLanguageName)
        // The pair is saved as current even when a code fails the validity check; only the history
        // updates below depend on that check.
        saveSourceLanguage(source)
        saveTargetLanguage(target)
        if (LanguageHelper.getInstance().isValidLanguageCode(sourceLanguageCode)) {
            addSourceHistory(source)
        }
        if (LanguageHelper.getInstance().isValidLanguageCode(targetLanguageCode)) {
            addTargetHistory(target)
        }
    }

    fun recordSourceLanguage(sourceLanguageCode: String, sourceLanguageName: String) {
        // An invalid code leaves the history and preferences untouched.
        if (!LanguageHelper.getInstance().isValidLanguageCode(sourceLanguageCode)) {
            return
        }
        addSourceHistory(LanguageHelper.getInstance().createLanguage(sourceLanguageCode, sourceLanguageName))
    }

    fun recordTargetLanguage(targetLanguageCode: String, targetLanguageName: String) {
        if (!LanguageHelper.getInstance().isValidLanguageCode(targetLanguageCode)) {
            return
        }
        addTargetHistory(LanguageHelper.getInstance().createLanguage(targetLanguageCode, targetLanguageName))
    }

    fun saveSourceLanguage(language: Language) {
        // Each call overwrites the stored value under the same key, so only the latest source
        // language persists.
        val sourceLanguageJson = JsonUtils.bean2Json(language)
        Logger2.d(TAG, sourceLanguageJson)
        AppPreferences.getInstance()
            .putString(KEY_SOURCE_LANGUAGE, sourceLanguageJson)
    }

    fun saveTargetLanguage(language: Language) {
        val targetLanguageJson = JsonUtils.bean2Json(language)
        Logger2.d(TAG, targetLanguageJson)
        AppPreferences.getInstance()
            .putString(KEY_TARGET_LANGUAGE, targetLanguageJson)
    }

    fun saveSourceLanguageByCode(sourceLanguageCode: String, sourceLanguageName: String) {
        saveSourceLanguage(LanguageHelper.getInstance().createLanguage(sourceLanguageCode, sourceLanguageName))
    }

    fun saveTargetLanguageByCode(targetLanguageCode: String, targetLanguageName: String) {
        saveTargetLanguage(LanguageHelper.getInstance().createLanguage(targetLanguageCode, targetLanguageName))
    }

    fun moveSourceLanguageToTopByCode(sourceLanguageCode: String, sourceLanguageName: String) {
        if (!LanguageHelper.getInstance().isValidLanguageCode(sourceLanguageCode)) {
            return
        }
        moveSourceHistoryToTop(LanguageHelper.getInstance().createLanguage(sourceLanguageCode, sourceLanguageName))
    }

    fun moveTargetLanguageToTopByCode(targetLanguageCode: String, targetLanguageName: String) {
        if (!LanguageHelper.getInstance().isValidLanguageCode(targetLanguageCode)) {
            return
        }
        moveTargetHistoryToTop(LanguageHelper.getInstance().createLanguage(targetLanguageCode, targetLanguageName))
    }

    fun addSourceHistory(language: Language) {
        // A language already in the list is moved instead of inserted, so this path never adds it
        // a second time.
        if (sourceHistory.contains(language)) {
            Logger2.d(TAG, "add source contains $language")
            moveSourceHistoryToTop(language)
            return
        }
        sourceHistory.add(0, language)
        // With five entries, inserting a sixth at index 0 makes the size 6, so removeLast drops
        // the oldest and five remain.
        if (sourceHistory.size > MAX_RECENT_HISTORY_COUNT) {
            sourceHistory.removeLast()
        }
        // The whole list is serialized and written on every addition, replacing the stored copy.
        AppPreferences.getInstance()
            .putString(CAMERA_SOURCE_RECENT_HISTORY_LIST, JsonUtils.bean2Json(sourceHistory))
    }

    fun addTargetHistory(language: Language) {
        if (targetHistory.contains(language)) {
            Logger2.d(TAG, "add target contains $language")
            moveTargetHistoryToTop(language)
            return
        }
        targetHistory.add(0, language)
        if (targetHistory.size > MAX_RECENT_HISTORY_COUNT) {
            targetHistory.removeLast()
        }
        AppPreferences.getInstance()
            .putString(CAMERA_TARGET_RECENT_HISTORY_LIST, JsonUtils.bean2Json(targetHistory))
    }

    fun moveSourceHistoryToTop(language: Language) {
        // remove returns false when the language is absent, so nothing is reordered or written in
        // that case.
        if (sourceHistory.remove(language)) {
            sourceHistory.add(0, language)
            AppPreferences.getInstance()
                .putString(CAMERA_SOURCE_RECENT_HISTORY_LIST, JsonUtils.bean2Json(sourceHistory))
        }
    }

    fun moveTargetHistoryToTop(language: Language) {
        if (targetHistory.remove(language)) {
            targetHistory.add(0, language)
            AppPreferences.getInstance()
                .putString(CAMERA_TARGET_RECENT_HISTORY_LIST, JsonUtils.bean2Json(targetHistory))
        }
    }

    companion object {
        private const val TAG = "CameraTranslatorManager"

        private const val CAMERA_CHINESE_SIMPLIFIED_CODE = "zh-CHS"

        // Oldest entries beyond this count are dropped from the recent lists
        private const val MAX_RECENT_HISTORY_COUNT = 5

        private const val KEY_SOURCE_LANGUAGE = "camera_source_language"

        private const val KEY_TARGET_LANGUAGE = "camera_target_language"

        private const val CAMERA_SOURCE_RECENT_HISTORY_LIST = "camera_source_recent_history_list"

        private const val CAMERA_TARGET_RECENT_HISTORY_LIST = "camera_target_recent_history_list"

        /**
         * SYNCHRONIZED makes the first call from any thread create the instance exactly once.
         */
        private val sharedInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CameraLanguageStore()
        }

        @JvmStatic
        fun getInstance(): CameraLanguageStore {
            return sharedInstance
        }

        /** The store, read for its language lists. */
        @JvmStatic
        fun languages(): CameraLanguageStore = sharedInstance
    }
}
