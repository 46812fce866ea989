/*
 * Handles history list items: a long press goes to the page's long-click handler, and a tap opens
 * the result activity.
 */
package com.raltevo.simple

import android.view.View
import com.raltevo.simple.database.bean.TextTransHistoryBean
import com.raltevo.simple.module.collect.result.CollectAndHistoryResultActivity

class HistoryItemListener2(val viewModel: TextTranslationPage) : HistoryAdapterListener<TextTransHistoryBean> {

    override fun onBind(holder: ItemViewHolder) {
        holder.itemView.setOnLongClickListener {
            viewModel.handleLongClick(holder)
        }
    }

    override fun onItemClick(view: View, holder: ItemViewHolder, item: TextTransHistoryBean, position: Int) {
        val bean = item as TextTransHistoryBean
        val context = view.context
        //放到缓存中进行跳转
        CollectResultCache.historyBean = bean
        // The bean is passed through CollectResultCache rather than the intent. So both cache
        // fields must be set before start is called below.
        CollectResultCache.type = -1
        context?.let {
            // A null context skips the launch, but the cache stays filled.
            ActivityLauncher.start(it, CollectAndHistoryResultActivity::class.java)
        }
    }
}
