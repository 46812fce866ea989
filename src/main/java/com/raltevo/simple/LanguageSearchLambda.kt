/*
 * Filters the view model's languages by a case-sensitive substring match on name and pushes UI
 * states to match the outcome. An empty keyword matches every language.
 */
package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 语言搜索Lambda表达式
 * 用于语言搜索和UI状态更新的异步操作
 */
class LanguageSearchLambda(
    private val viewModel: LanguageViewModel,
    private val keyword: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val filteredLanguages = viewModel.languages.filter { it.name.contains(keyword) }

        // With no match only Loading(true) is set; otherwise ShowToast(false), the filtered list
        // and Loading(false) are set in that order, 10 ms apart.
        if (filteredLanguages.isEmpty()) {
            viewModel.mutableUiState.setState(LanguageState.Loading(true))
        } else {
            viewModel.mutableUiState.setState(LanguageState.ShowToast(false))
            delay(10)
            viewModel.mutableUiState.setState(LanguageState.LanguagesLoadedState(filteredLanguages))
            delay(10)
            viewModel.mutableUiState.setState(LanguageState.Loading(false))
        }
    }
}
