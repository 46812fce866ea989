/*
 * Fetches subscription records from PaySdk and sets the fragment's content visibility: null passes
 * (true, false, false), an empty list marks empty, and a non-empty list also replaces the
 * adapter's records.
 */
package com.raltevo.simple

import com.tools.pay.PaySdk

suspend fun PayMethodFragment.loadSubscribeRecords(){
    val records = PaySdk.querySubscribeRecord()
    if (records != null) {
        PayMethodFragment.setContentVisibility(this, false, records.isEmpty(), records.isNotEmpty())
        if (records.isNotEmpty()) {
            adapterLazy.value?.apply {
                this.records.clear()
                this.records.addAll(records)
                this.notifyDataSetChanged()
            }
        }
    } else {
        PayMethodFragment.setContentVisibility(this, true, false, false)
    }
}
