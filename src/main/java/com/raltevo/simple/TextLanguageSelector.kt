/*
 * Turns a language code into the view model's source language. An empty code, or one with no match
 * in LanguageHelper's list, falls back to a language built with code "-1" and the check-language
 * string. If LanguageHelper treats the chosen code as auto-detect, only an error toast is posted.
 * Otherwise the code and name are stored on the view model, a ShowLanguageEvent is posted, and the
 * pair is passed to AppSettings.
 */
package com.raltevo.simple

import android.text.TextUtils
import com.raltevo.simple.bean.Language

class TextLanguageSelector(
    private val viewModel: HomeTextTranslationViewModel
) : (String) -> Unit {

    override fun invoke(targetLanguageCode: String) {
        val foundLanguage: Language? =
            if (TextUtils.isEmpty(targetLanguageCode)) {
                null
            } else {
                // find returns the first language whose code equals the argument, or null when
                // none does.
                LanguageHelper.getInstance().languages.find {
                    TextUtils.equals(targetLanguageCode, it.language)
                }
            }
        val selectedLanguage: Language = foundLanguage ?: LanguageHelper.getInstance().createLanguage(
            "-1",
            ResourceUtils.getString(R.string.ts_main_text_check_language)
        )
        val selectedName = selectedLanguage.name
        // The "-1" fallback also passes through this check before it can become the source
        // language.
        if (LanguageHelper.getInstance().isAutoDetect(selectedLanguage.language)) {
            viewModel.uiState.post(
                UiEvent.ShowToastEvent(
                    ResourceUtils.getString(R.string.ts_language_check_error)
                )
            )
        } else {
            // The fields are set first so that the event and both AppSettings calls read the new
            // source code and name.
            viewModel.sourceLanguageCode = selectedLanguage.language
            viewModel.sourceLanguageName = selectedLanguage.name
            viewModel.uiState.post(
                UiEvent.ShowLanguageEvent(
                    viewModel.targetLanguageName,
                    viewModel.sourceLanguageName
                )
            )
            AppSettings.getInstance().addSourceByCode(
                viewModel.sourceLanguageCode,
                viewModel.sourceLanguageName
            )
            AppSettings.getInstance().saveSourceLanguageByCode(
                viewModel.sourceLanguageCode,
                viewModel.sourceLanguageName
            )
        }
    }
}
