/*
 * Hooks each history row's views up to click handling and defines the coroutine that deletes a
 * single row. onBind gives the row's content area and its delete button each a
 * HistoryClickListener, built from the same holder and activity but passed in opposite order.
 * HistoryDeleteCoroutine is a suspend function value taking a CoroutineScope. It deletes the
 * holder's bean through the activity's historyDao, posts a MsgAnyEvent on the default EventBus,
 * removes the bean from the adapter, and then switches the screen to its empty state when no rows
 * remain.
 */
package com.raltevo.simple.module.document

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.CoroutineScope
import com.raltevo.simple.HistoryAdapterListener
import com.raltevo.simple.HistoryClickListener
import com.raltevo.simple.ItemViewHolder
import com.raltevo.simple.R
import com.raltevo.simple.database.bean.DocumentTransHistoryBean
import com.raltevo.simple.event.MsgAnyEvent
import org.greenrobot.eventbus.EventBus

class HistoryItemBinder(
    private val activity: DocumentTranslationHistoryActivity
) : HistoryAdapterListener<DocumentTransHistoryBean?> {

    override fun onBind(holder: ItemViewHolder) {
        (holder.getView(R.id.translation_item_content) as ConstraintLayout)
            .setOnClickListener(HistoryClickListener(holder, activity))

        (holder.getView(R.id.history_delete_button) as TextView)
            .setOnClickListener(HistoryClickListener(activity, holder))
    }

    override fun onItemClick(
        view: View,
        holder: ItemViewHolder,
        bean: DocumentTransHistoryBean?,
        position: Int
    ) {
        // Nothing to bind per item here.
    }

    class HistoryDeleteCoroutine(
        private val holder: ItemViewHolder,
        private val activity: DocumentTranslationHistoryActivity
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            (holder.item as DocumentTransHistoryBean?)?.let { bean ->
                activity.historyDao.delete(bean)
                EventBus.getDefault().post(MsgAnyEvent(3, bean))

                activity.adapter?.apply {
                    // If the bean is not in the list, indexOf gives -1, which removeItem ignores.
                    removeItem(items.indexOf(bean))
                }
            }

            // This check runs even when holder.item is null or not a DocumentTransHistoryBean, and
            // a null adapter counts as zero items, so in those cases the empty view is shown as
            // well.
            if ((activity.adapter?.itemCount ?: 0) == 0) {
                DocumentTranslationHistoryActivity.showEmptyView(activity)
            }
        }
    }
}
