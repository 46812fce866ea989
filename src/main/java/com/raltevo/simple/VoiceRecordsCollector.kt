/*
 * Turns each new voice translation from the fragment's view model into a stored history entry.
 * repeatOnLifecycle collects voiceTransData while the fragment's lifecycle is at least CREATED and
 * suspends until the lifecycle is destroyed. Each non-null value uses up a free use, is inserted
 * into the database, is appended to the history adapter and may start TTS playback. The container
 * is then hidden and the list scrolls to the last item.
 */
package com.raltevo.simple

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.raltevo.simple.database.AppDatabase
import com.raltevo.simple.database.bean.VoiceTransBean
import com.raltevo.simple.module.voice.CurrentPlayBean
import com.raltevo.simple.module.voice.VoiceTransData
import com.raltevo.simple.module.voice.VoiceTranslationFragment
import kotlinx.coroutines.flow.FlowCollector

class VoiceRecordsCollector(private val fragment: VoiceTranslationFragment) {

    suspend fun collect() {
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            RecordsCollectLambda(fragment).collect()
        }
    }

    class RecordsCollectLambda(private val fragment: VoiceTranslationFragment) {

        suspend fun collect() {
            fragment.viewModel.voiceTransData.collect(RecordsEmitter(fragment))
        }

        class RecordsEmitter(private val fragment: VoiceTranslationFragment) : FlowCollector<VoiceTransData?> {

            override suspend fun emit(value: VoiceTransData?) {
                val bean = value

                // A null value is skipped and uses up no free use.
                if (bean == null) return

                VipGate.consumeFreeUse()

                // Id 0L is given with the fields copied from the emitted data.
                val newBean = VoiceTransBean(
                    0L,
                    bean.srcCode,
                    bean.dstCode,
                    bean.srcContent,
                    bean.dstContent,
                    bean.isLeft
                )

                // Id 0 asks the database for a new row id; the listed bean keeps that id, so the
                // row can be deleted again.
                val voiceTransBean = newBean.copy(id = AppDatabase.getDatabase(AppContextHolder.appContext)
                    .voiceTransDao().insert(newBean))

                // Append the new record to the list and notify the inserted range
                fragment.historyAdapter?.let { adapter ->
                    val oldItemSize = adapter.items.size
                    // Example: with 4 items, the new record lands at index 4, which gives
                    // notifyItemRangeInserted(4, 1).
                    adapter.items.add(voiceTransBean)
                    adapter.notifyItemRangeInserted(oldItemSize, adapter.items.size - oldItemSize)
                }

                if (fragment.isAutoPlay) {
                    // Both flags are set on the listed bean before playTts gets it.
                    voiceTransBean.isDowning = true
                    voiceTransBean.isPendPlay = true
                    fragment.playTts(voiceTransBean)
                    // size - 1 is the index of the record just appended, or -1 when there is no
                    // adapter.
                    fragment.currentPlay = CurrentPlayBean((fragment.historyAdapter?.items?.size ?: 0) - 1, voiceTransBean)
                }

                val newItemSize = fragment.historyAdapter?.items?.size ?: 0

                fragment.hideContainer()

                // This keeps scrollToPosition from getting -1 when the list is empty or the
                // adapter is missing.
                if (newItemSize != 0) {
                    fragment.binding?.historyList?.scrollToPosition(newItemSize - 1)
                }
            }
        }
    }
}
