package com.raltevo.simple

import androidx.lifecycle.lifecycleScope
import com.raltevo.simple.database.AppDatabase
import com.raltevo.simple.database.bean.DocumentTransHistoryBean
import com.raltevo.simple.event.MsgAnyEvent
import com.raltevo.simple.module.document.DocumentTransFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * The delete action of a document history row's popup: the record is removed from the database,
 * then the page is told (event code 3) to drop the row.
 */
class HistoryItemListener(
    private val fragment: DocumentTransFragment,
    private val position: Int,
    private val bean: DocumentTransHistoryBean
) : VoiceTransPopup.ActionListener {
    override fun onActionClick() {
        // Tied to the fragment's lifecycle: if the fragment is destroyed first, the coroutine is
        // cancelled and the event may never be posted.
        fragment.lifecycleScope.launch {
            // The delete runs on the IO pool. The event is posted only after the delete finishes,
            // back on the scope's main dispatcher.
            withContext(Dispatchers.IO) {
                AppDatabase.getDatabase(ResourceUtils.getContext()).documentTransHistoryDao().delete(bean)
            }
            EventBus.getDefault().post(MsgAnyEvent(3, bean))
        }
    }
}
