/*
 * Holds a lazily opened history DAO and a page counter; each collection of historyPages increments
 * pageNo before querying, so the first collection loads page 2 and the next loads page 3.
 */
package com.raltevo.simple

import androidx.lifecycle.ViewModel
import com.raltevo.simple.database.AppDatabase
import com.raltevo.simple.database.bean.DocumentTransHistoryBean

class DocumentHistoryViewModel : ViewModel() {
    internal val historyDao by lazy {
        AppDatabase.getDatabase(ResourceUtils.context).documentTransHistoryDao()
    }
    internal var pageNo = 1

    val historyState = kotlinx.coroutines.flow.MutableStateFlow<List<DocumentTransHistoryBean>?>(null)
    val historyPages = kotlinx.coroutines.flow.flow {
        emit(historyDao.getHistoryByPage(++pageNo))
    }
}
