/*
 * List observer for the document history fragment. A non-empty list replaces all of the adapter's
 * items, triggers a full redraw and then makes the empty view visible. An empty list leaves the
 * items untouched and only hides the empty view.
 */
package com.raltevo.simple

import android.view.View
import com.raltevo.simple.database.bean.DocumentTransHistoryBean
import com.raltevo.simple.module.document.DocumentTransFragment

/**
 * 定义监听列表变化的观察者
 */
class DocumentListObserver(val fragment: DocumentTransFragment) : Function1<List<DocumentTransHistoryBean>, Unit> {
    override fun invoke(it: List<DocumentTransHistoryBean>) {
        if (it.isEmpty()) {
            fragment.binding?.emptyView?.visibility = View.GONE
        } else {
            fragment.adapter?.run {
                items.clear()

                items.addAll(it)
                notifyDataSetChanged()
            }

            fragment.binding?.emptyView?.visibility = View.VISIBLE
        }
    }

}
