/*
 * Clears voice translation history. The database delete runs on the IO dispatcher, then the
 * fragment's adapter list is emptied and refreshed back on the caller's dispatcher, and
 * showContainer is called.
 */
package com.raltevo.simple

import com.raltevo.simple.database.AppDatabase
import com.raltevo.simple.module.voice.VoiceTranslationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VoiceHistoryClearAction(val fragment: VoiceTranslationFragment){
    suspend fun clear(){
        withContext(Dispatchers.IO) {
            AppDatabase.getDatabase(ResourceUtils.getContext()).let {
                it.voiceTransDao().delete()
            }
        }
        val adapter = fragment.historyAdapter
        // With no adapter the list refresh is skipped, but showContainer still runs.
        if (adapter != null) {
            adapter.items.clear()
            adapter.notifyDataSetChanged()
        }
        fragment.showContainer()
    }
}
