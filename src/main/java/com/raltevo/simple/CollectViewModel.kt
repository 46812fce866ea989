/*
 * Holds paged history and favorites lists, each read through a DAO fetched lazily on first use.
 * Both page flows are cold, so every collection re-runs their block.
 */
package com.raltevo.simple

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.simple.database.bean.TextTransCollectBean
import com.raltevo.simple.database.bean.TextTransHistoryBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class CollectViewModel : ViewModel() {

    var historyPage = 1
    val historyDao by lazy { HistoryDaoProvider.invoke() }
    val historyState: MutableStateFlow<List<TextTransHistoryBean>?> = MutableStateFlow(null)
    val historyFlow = flow<List<TextTransHistoryBean>> {
        // The counter starts at 1 and is incremented before the query, so the first collection
        // reads page 2 and the next one page 3.
        historyPage++
        emit(historyDao.getHistoryByPage(historyPage))
    }

    var collectPage = 1
    val collectDao by lazy { CollectDaoProvider.invoke() }
    val collectState: MutableStateFlow<List<TextTransCollectBean>?> = MutableStateFlow(null)
    val collectFlow = flow<List<TextTransCollectBean>> {
        // Same pre-increment as historyFlow, so the first collection reads page 2.
        collectPage++
        emit(collectDao.getCollectByPage(collectPage))
    }

    /** Reloads the favourites from their first page into collectState. */
    fun loadCollectData() {
        // Runs on the IO dispatcher so the DAO work stays off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            LoadCollectDataLambda(this@CollectViewModel).invoke()
        }
    }
}
