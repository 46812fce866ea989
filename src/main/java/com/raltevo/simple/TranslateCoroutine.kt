package com.raltevo.simple

import android.text.TextUtils
import com.raltevo.simple.bean.Language
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the list of LanguageViewModel's picker: the caller's own list when it gives one (the
 * camera pickers pass the languages OCR supports), else the shared translation list, fetched from
 * the server when nothing is cached yet. The auto-detect entry leads the list when asked for and
 * the picker is a source picker (1900); the entry whose code is selectedCode is marked.
 */
class TranslateCoroutine(
    private val viewModel: LanguageViewModel,
    private val showAutoDetect: Boolean,
    private val selectedCode: String?,
    private val list: List<Language>?,
    private val repository: LanguageRepository2?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A non-empty caller list is used and nothing is fetched; null and empty both fall back to
        // the shared list.
        val source: List<Language> = if (!list.isNullOrEmpty()) {
            list
        } else {
            if (LanguageHelper.getInstance().isEmpty()) {
                (repository ?: LanguageRepository2()).fetchLanguages(
                    LanguageCodeUtils.getSystemLanguageCode().lowercase(), null
                )
            }
            LanguageHelper.getInstance().languages
        }
        if (source.isEmpty()) {
            ToastHelper.showResourceToast(R.string.get_language_list_failed)
            // Loading(true) stays set after the failure toast, and languages is left untouched.
            viewModel.mutableUiState.setState(LanguageState.Loading(true))
            return
        }
        // Appends to what the view model already holds; the list is not cleared here.
        viewModel.languages.addAll(source)
        if (showAutoDetect && viewModel.selectedIndex == 1900) {
            viewModel.languages.add(
                0, LanguageHelper.getInstance()
                    .createLanguage("-1", AppContextHolder.getString(R.string.detected_language))
            )
        }
        for (language in viewModel.languages) {
            language.selected = if (TextUtils.equals(selectedCode, language.language)) 1 else 0
        }
        viewModel.mutableUiState.setState(LanguageState.Loading(false))
        // A copy is published, so later changes to viewModel.languages do not alter this state.
        viewModel.mutableUiState.setState(LanguageState.LanguagesLoadedState(ArrayList(viewModel.languages)))
    }
}
