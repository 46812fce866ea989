package com.raltevo.simple

import com.raltevo.simple.database.bean.TextTransHistoryBean

/** A row of the recent text history on the text page: the source text over its translation. */
class HistoryItemBinder : BaseItemBinder(R.layout.item_home_text_history) {
    override fun convert(holder: ItemViewHolder, item: Any, position: Int) {
        // Every item of this binder must be a TextTransHistoryBean; any other type throws
        // ClassCastException here.
        val bean = item as TextTransHistoryBean
        holder.setText(R.id.srcContentTv, bean.srcContent)
        holder.setText(R.id.dstContentTv, bean.dstContent)
    }
}
