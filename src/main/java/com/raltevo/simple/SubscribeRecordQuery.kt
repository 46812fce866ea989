package com.raltevo.simple

import com.tools.pay.PaySdk

internal suspend fun loadSubscribeRecords(viewModel: HostFragment){
    // A null result means the query failed, which is different from an empty list.
    val result = PaySdk.querySubscribeRecord()

    if (result != null) {
        // isLoad is true only when records exist, and the adapter is refreshed only in that case.
        viewModel.updateState(isEmpty = false, isLoad = !result.isEmpty())
        if (!result.isEmpty()) {
            (viewModel.adapterState.value)?.apply {
                records.clear()
                records.addAll(result)
                notifyDataSetChanged()

            }
        }
    } else {
        viewModel.updateState(isEmpty = true, isLoad = false)
    }
}
