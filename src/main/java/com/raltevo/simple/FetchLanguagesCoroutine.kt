package com.raltevo.simple

import com.raltevo.simple.bean.Language
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the language list from the server for the voice page and restores the page's saved
 * choices against it; an empty or failed answer leaves the current choices.
 */
class FetchLanguagesCoroutine(
    private val viewModel: VoiceTranslationViewModel,
    private val sign: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; the result arrives through the repository callback.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.languageRepository.fetchLanguages(sign, object : LanguageRepository2.LanguageFetchCallback {
            override fun onSuccess(languages: List<Language>) {
                viewModel.restoreLanguages(languages)
            }

            // Failed and empty answers change nothing, so the current choices stay.
            override fun onError() {
            }

            override fun onEmpty() {
            }
        })
    }
}
