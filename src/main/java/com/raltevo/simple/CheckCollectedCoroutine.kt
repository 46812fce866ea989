/*
 * Reports whether the cached history entry has at least one collect record, looked up through the
 * activity's DAO by historyId.
 */
package com.raltevo.simple

import com.raltevo.simple.module.collect.result.CollectAndHistoryResultActivity

class CheckCollectedCoroutine(
    private val activity: CollectAndHistoryResultActivity
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        // If no history bean is cached, the result is false without querying the DAO.
        return CollectResultCache.historyBean?.let {
            CollectAndHistoryResultActivity.getCollectDao(activity)
                .getCollectByHistoryId(it.historyId).isNotEmpty()
        } ?: false
    }
}
