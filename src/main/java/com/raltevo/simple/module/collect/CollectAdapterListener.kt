/*
 * Wires the list rows of the saved-translation screen to their actions. A tap on the play area
 * goes to ItemClickListener3 and a long press on the row container goes to
 * HistoryItemLongClickListener, both holding the fragment. A tap on the row itself hands the bean
 * to CollectResultCache and then opens the result activity.
 */
package com.raltevo.simple.module.collect

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.simple.ActivityLauncher
import com.raltevo.simple.CollectResultCache
import com.raltevo.simple.HistoryAdapterListener
import com.raltevo.simple.HistoryItemLongClickListener
import com.raltevo.simple.ItemClickListener3
import com.raltevo.simple.ItemViewHolder
import com.raltevo.simple.R
import com.raltevo.simple.database.bean.TextTransCollectBean
import com.raltevo.simple.module.collect.result.CollectAndHistoryResultActivity

class CollectAdapterListener(
    private val recyclerView: RecyclerView,
    private val fragment: HomeCollectFragment
) :
    HistoryAdapterListener<TextTransCollectBean> {
    /**
     * Runs for each bound holder, so every recycled row gets new listeners that point at its
     * current holder.
     */
    override fun onBind(holder: ItemViewHolder) {
        // 播放按钮
        holder.getView(R.id.flPlayRoot)
            .setOnClickListener(ItemClickListener3(holder, fragment))

        // 容器长按
        val container = holder.getView(R.id.container) as ConstraintLayout
        container.setOnLongClickListener(HistoryItemLongClickListener(fragment, container, holder))
    }

    // 点击进入结果页面
    override fun onItemClick(view: View, holder: ItemViewHolder, bean: TextTransCollectBean, position: Int) {
        val activity = recyclerView.context
        // The bean and type are written before launching, so the result activity finds them
        // already set in the shared cache.
        CollectResultCache.collectBean = bean
        CollectResultCache.type = 0
        if (activity != null) {
            ActivityLauncher.launch(activity, CollectAndHistoryResultActivity::class.java)
        }
    }

}
