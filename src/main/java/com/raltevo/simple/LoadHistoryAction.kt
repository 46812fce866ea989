package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.history.TextTranslationHistoryActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the text history's first page each time the view model posts it: the list when there are
 * entries, the empty text when there are none.
 */
class LoadHistoryAction(private val activity: TextTranslationHistoryActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null value changes nothing, not even the adapter.
        activity.viewModel.historyState.collect { list ->
            if (list == null) return@collect
            if (list.isEmpty()) {
                activity.binding?.listContainer?.visibility = View.GONE
                activity.binding?.emptyText?.visibility = View.VISIBLE
            } else {
                TextTranslationHistoryActivity.showList(activity)
            }
            // Runs for empty lists too, after the visibility switch.
            activity.adapter?.setItems(list)
        }
    }
}
