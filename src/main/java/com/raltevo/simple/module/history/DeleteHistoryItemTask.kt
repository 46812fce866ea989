package com.raltevo.simple.module.history

import android.view.View
import com.raltevo.simple.AppContextHolder
import com.raltevo.simple.database.AppDatabase
import com.raltevo.simple.database.bean.TextTransHistoryBean
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes one text history row (confirmed in the long-press dialog): playback of that row stops,
 * the row leaves the database and the list, and an emptied list shows the empty text.
 */
class DeleteHistoryItemTask(
    private val position: Int,
    private val activity: TextTranslationHistoryActivity,
    private val bean: TextTransHistoryBean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (position == activity.currentPlay.pos) {
            activity.resetCurrentPlay()
        }
        AppDatabase.getDatabase(AppContextHolder.get()).textTransHistoryDao().delete(bean)
        activity.adapter?.removeItem(position)
        if ((activity.adapter?.itemCount ?: 0) == 0) {
            activity.binding?.listContainer?.visibility = View.GONE
            activity.binding?.emptyText?.visibility = View.VISIBLE
        }
    }
}
