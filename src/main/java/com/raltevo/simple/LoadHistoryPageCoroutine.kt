/*
 * Resets history paging to page 1 and posts that page's rows to historyState.
 */
package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope

class LoadHistoryPageCoroutine(val owner: CollectViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.historyPage = 1
        owner.historyState.post(owner.historyDao.getHistoryByPage(owner.historyPage))
    }
}
