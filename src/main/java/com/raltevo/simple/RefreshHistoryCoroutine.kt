/*
 * Reloads history from the first page: it resets pageNo to 1, fetches that page from the DAO and
 * publishes the result to historyState.
 */
package com.raltevo.simple

import com.raltevo.simple.database.dao.DocumentTransHistoryDao

class RefreshHistoryCoroutine(private val owner: DocumentHistoryViewModel) {

    suspend fun run() {
        owner.pageNo = 1
        val history = (owner.historyDao as DocumentTransHistoryDao).getHistoryByPage(owner.pageNo)
        owner.historyState.value = history
    }
}
