package com.raltevo.simple

import com.raltevo.simple.bean.Language
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

/**
 * Sets up the text page's language pair: the language list is fetched when none is held yet
 * (the local list stands in when the fetch gives nothing), then the stored or default pair is
 * chosen and the recent lists are seeded.
 */
class LoadLanguagesCoroutine(
    private val viewModel: HomeTextTranslationViewModel,
    private val locale: Locale,
    private val targetLanguage: Language?,
    private val sourceLanguage: Language?,
    private val sign: String,
    private val targetRecentList: List<Language>?,
    private val sourceRecentList: List<Language>?,
    private val continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (LanguageHelper.getInstance().isEmpty()) {
            // The fetch's return value is not used; the list is read back from LanguageHelper
            // below.
            viewModel.sessionHelper.fetchLanguages(sign, null)
        }
        // An empty or failed fetch leaves LanguageHelper empty, so LanguageRepository.allLanguages
        // is used instead.
        val languageList = LanguageHelper.getInstance().languages.ifEmpty { LanguageRepository.allLanguages }
        viewModel.initLanguages(locale, languageList, targetLanguage, sourceLanguage)
        // Gets the caller's pair as passed in, not the one initLanguages chose.
        viewModel.persistRecentLanguages(sourceLanguage, targetLanguage, targetRecentList, sourceRecentList)
    }
}
