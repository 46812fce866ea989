/*
 * Resets the collection list to page one, then posts that page from the DAO to the view model's
 * state.
 */
package com.raltevo.simple

import com.raltevo.simple.database.dao.TextTransCollectDao

/**
 * 将收藏列表重置到第一页并重新加载。
 */
class LoadCollectDataLambda(private val viewModel: CollectViewModel) {
    suspend fun invoke() {
        // This must come before the query, because getCollectByPage is passed this field.
        viewModel.collectPage = 1
        val liveData = viewModel.collectState
        val dao = viewModel.collectDao
        liveData.post(dao.getCollectByPage(viewModel.collectPage))
    }
}
