package com.raltevo.simple

import com.raltevo.simple.database.AppDatabase
import com.raltevo.simple.module.voice.VoiceTranslationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the stored voice history into the view model, then shows the history list as it changes.
 */
class ViewModelStateCollector(private val fragment: VoiceTranslationFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The read runs on IO. The stored list is in the view model before the lifecycle
        // collection starts, so the screen opens with saved records.
        val records = withContext(Dispatchers.IO) {
            AppDatabase.getDatabase(ResourceUtils.getContext()).voiceTransDao().getAll()
        }
        // Set back on the caller's context after withContext returns.
        fragment.viewModel.voiceTransHistory.value = records
        fragment.collectVoiceTranslationLifecycle()
    }
}
