package com.raltevo.simple

import com.tools.pay.PaySdk
import kotlinx.coroutines.CoroutineScope

/**
 * [loadSubscribeRecords] as the block HostFragment launches; the second argument (a continuation
 * in the caller's form) is not used.
 */
class SubscribeRecordQuery(private val fragment: HostFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadSubscribeRecords(fragment)
}

internal suspend fun loadSubscribeRecords(viewModel: HostFragment){
    // A null result means the query failed, which is different from an empty list.
    val result = PaySdk.querySubscribeRecord()

    if (result != null) {
        // isLoad is true only when records exist, and the adapter is refreshed only in that case.
        viewModel.updateList(isDataEmpty = false, isLoad = !result.isEmpty())
        if (!result.isEmpty()) {
            (viewModel.adapter as SubscribeRecordAdapter2?)?.apply {
                records.clear()
                records.addAll(result)
                notifyDataSetChanged()

            }
        }
    } else {
        viewModel.updateList(isDataEmpty = true, isLoad = false)
    }
}
