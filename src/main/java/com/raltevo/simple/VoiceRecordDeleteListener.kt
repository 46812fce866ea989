/*
 * Handles the popup actions for one voice history record: confirm copies the record's translation
 * to the clipboard and shows a toast, and cancel deletes the record. Deletion runs in the
 * fragment's lifecycle scope. It first stops playback if this row is the one playing, then removes
 * the database row and the adapter item, and shows the container when the list becomes empty.
 */
package com.raltevo.simple

import androidx.lifecycle.lifecycleScope
import com.raltevo.simple.database.AppDatabase
import com.raltevo.simple.database.bean.VoiceTransBean
import com.raltevo.simple.module.voice.VoiceTranslationFragment

class VoiceRecordDeleteListener(
    private val bean: VoiceTransBean,
    private val fragment: VoiceTranslationFragment,
    private val position: Int
) : VoiceTranslatePopup.PopupActionListener {

    override fun onConfirm() {
        ClipboardHelper.copy(AppContextHolder4.context, bean.dstContent)
        ToastUtils2.showResourceToast(R.string.got_content)
    }

    override fun onCancel() {
        CoroutineLauncher.launch(fragment.lifecycleScope) {
            // Playback stops first only when the row being deleted is the one currently playing.
            if (position == fragment.currentPlay.pos) {
                fragment.stopPlayback()
            }
            AppDatabase.getDatabase(AppContextHolder4.context).voiceTransDao()
                .deleteId(bean.id)
            // notifyItemRemoved animates the row out, and the range change rebinds the rows after
            // it so their positions stay current; deleting position 2 of 5 items rebinds positions
            // 2 and 3.
            fragment.historyAdapter?.let { adapter ->
                adapter.items.removeAt(position)
                adapter.notifyItemRemoved(position)
                adapter.notifyItemRangeChanged(position, adapter.items.size - position)
            }
            // With no adapter the size counts as 0, so the container is shown in that case too.
            val size = fragment.historyAdapter?.items?.size ?: 0
            if (size == 0) {
                fragment.showContainer()
            }
        }
    }
}
