/*
 * Reads every document-translation history row on DispatcherHolder.dispatcher, then sets the
 * result into the view model's history list after the switch returns.
 */
package com.raltevo.simple

import com.raltevo.simple.database.AppDatabase

class DocumentHistoryLoader(private val viewModel: DocumentTransViewModel) {
	suspend fun load() {
		val res = CoroutineLauncher.withContext(DispatcherHolder.dispatcher) {
			AppDatabase.getDatabase(ResourceUtils.getContext()).documentTransHistoryDao().getAll()
		}
		viewModel.historyList.setValue(res)
	}
}
