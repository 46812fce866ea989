package com.raltevo.simple

import com.raltevo.simple.module.document.DocumentTranslationHistoryActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Shows each page of document history the view model loads; an empty first page shows the empty
 * view instead.
 */
class ObserveHistoryCoroutine(
    private val activity: DocumentTranslationHistoryActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.historyState.collect { list ->
            if (list == null) return@collect
            // A null page means nothing has loaded and is skipped. An empty page after earlier
            // ones keeps the rows already shown.
            if (list.isEmpty() && (activity.adapter?.itemCount ?: 0) == 0) {
                DocumentTranslationHistoryActivity.showEmptyView(activity)
            } else {
                DocumentHistoryLoader2(list, activity)
            }
        }
    }
}
