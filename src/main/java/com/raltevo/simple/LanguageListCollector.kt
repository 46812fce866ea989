package com.raltevo.simple

import android.text.TextUtils
import kotlinx.coroutines.CoroutineScope

/** Shows each language list the choice dialog's view model posts, marking the selected code. */
class LanguageListCollector(private val dialog: LanguageChoiceDialog) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.viewModel.languages.collect { list ->
            if (list == null) return@collect
            for (language in list) {
                language.selected = if (TextUtils.equals(dialog.selectedCode, language.language)) 1 else 0
            }
            dialog.languageAdapter?.setItems(list)
        }
    }
}
