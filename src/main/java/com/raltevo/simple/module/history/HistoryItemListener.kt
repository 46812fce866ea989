/*
 * Connects the rows of the text translation history list to their actions. On bind, it attaches a
 * click handler to each row's result container and a long-press handler to its click container. On
 * an item click, it stores the entry in CollectResultCache and opens
 * CollectAndHistoryResultActivity with an Intent that carries no extras.
 */
package com.raltevo.simple.module.history

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltevo.simple.CollectResultCache
import com.raltevo.simple.HistoryAdapterListener
import com.raltevo.simple.HistoryItemLongClickListener
import com.raltevo.simple.ItemClickListener3
import com.raltevo.simple.ItemViewHolder
import com.raltevo.simple.R
import com.raltevo.simple.database.bean.TextTransHistoryBean
import com.raltevo.simple.module.collect.result.CollectAndHistoryResultActivity

class HistoryItemListener(val activity: TextTranslationHistoryActivity) :
    HistoryAdapterListener<TextTransHistoryBean> {
    override fun onBind(holder: ItemViewHolder) {
        holder.getView(
            R.id.resultContainer
        ).setOnClickListener(
            ItemClickListener3(
                holder,
                activity
            )
        )
        // The cast throws if clickContainer in the row layout is not a ConstraintLayout.
        val clickContainer = holder.getView(
            R.id.clickContainer
        ) as ConstraintLayout
        clickContainer.setOnLongClickListener(
            HistoryItemLongClickListener(
                activity,
                clickContainer,
                holder
            )
        )
    }

    override fun onItemClick(view: View, holder: ItemViewHolder, item: TextTransHistoryBean, position: Int) {
        // The cache is filled before startActivity, so it already holds this entry when the result
        // screen is launched.
        CollectResultCache.historyBean = item as TextTransHistoryBean
        // Type -1 marks the entry as a history record.
        CollectResultCache.type = -1
        val intent = Intent(activity, CollectAndHistoryResultActivity::class.java)
        activity.startActivity(intent)
    }
}
