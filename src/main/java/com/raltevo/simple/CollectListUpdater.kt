/*
 * Hands a loaded page of collect records to the fragment's list and stops its load-more spinner.
 */
package com.raltevo.simple

import com.raltevo.simple.database.bean.TextTransCollectBean
import com.raltevo.simple.module.collect.HomeCollectFragment

class CollectListUpdater(
    private val fragment: HomeCollectFragment
) {
    fun update(records: List<TextTransCollectBean>) {
        fragment.binding?.refreshLayout?.finishLoadMore()
        // Only a full page of 10 keeps load-more on; a page of 9 turns it off.
        fragment.binding?.refreshLayout?.setEnableLoadMore(records.size == 10)
        fragment.adapter?.setItems(records)
    }
}
