/*
 * Clears the document translation history: it empties the DAO store, blanks the activity's list
 * adapter, posts a MsgAnyEvent with code 3 and "clear_record" over EventBus, then shows the empty
 * view.
 */
package com.raltevo.simple

import com.raltevo.simple.database.bean.DocumentTransHistoryBean
import com.raltevo.simple.event.MsgAnyEvent
import com.raltevo.simple.module.document.DocumentTranslationHistoryActivity
import org.greenrobot.eventbus.EventBus

class ClearHistoryTask(private val activity: DocumentTranslationHistoryActivity) {

    suspend fun clearHistory() {
        activity.historyDao.clear()
        activity.adapter?.setItems(emptyList<DocumentTransHistoryBean>())
        EventBus.getDefault().post(MsgAnyEvent(3, "clear_record"))
        DocumentTranslationHistoryActivity.showEmptyView(activity)
    }
}
