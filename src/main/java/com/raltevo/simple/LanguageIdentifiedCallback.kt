package com.raltevo.simple

import com.google.mlkit.nl.languageid.LanguageIdentifier

/**
 * Gets the language identified in the input while the source is set to auto-detect. A known
 * language becomes the source language; an undetermined one leaves auto-detect selected.
 */
class LanguageIdentifiedCallback(private val viewModel: HomeTextTranslationViewModel) : (String) -> Unit {
    override fun invoke(code: String) {
        if (code == LanguageIdentifier.UNDETERMINED_LANGUAGE_TAG) return
        val language = LanguageHelper.getInstance().languages.firstOrNull { it.language.equals(code, ignoreCase = true) }
            ?: return
        viewModel.sourceLanguageCode = language.language
        viewModel.sourceLanguageName = language.name
        viewModel.uiState.post(UiEvent.ShowLanguageEvent(viewModel.targetLanguageName, viewModel.sourceLanguageName))
        AppSettings.instance.saveSourceLanguageByCode(language.language, language.name)
        AppSettings.instance.addSourceByCode(language.language, language.name)
    }
}
