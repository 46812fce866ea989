package com.raltevo.simple

class LoadHistoryPageCoroutine(val owner: CollectViewModel) :
    suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        // Resets to the first page so this call reloads from the start.
        owner.pageIndex = 1
        owner.historyResult.post(owner.historyDao.value.getHistoryByPage(owner.pageIndex))
    }
}
