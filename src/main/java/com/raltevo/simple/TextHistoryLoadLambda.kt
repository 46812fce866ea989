/*
 * Appends one loaded page of text translation history to the activity's adapter and ends the
 * load-more spinner.
 */
package com.raltevo.simple

import com.raltevo.simple.database.bean.TextTransHistoryBean
import com.raltevo.simple.module.history.TextTranslationHistoryActivity

class TextHistoryLoadLambda(private val page: TextTranslationHistoryActivity) :
    suspend (List<TextTransHistoryBean>) -> Unit {
    override suspend fun invoke(p1: List<TextTransHistoryBean>) {
        // The spinner is stopped first, even for an empty page.
        page.binding?.refreshLayout?.finishLoadMore()
        // a full page (10 items) means more history may follow
        page.binding?.refreshLayout?.setEnableLoadMore(p1.size == 10)
        page.adapter?.addItems(p1)
    }
}
