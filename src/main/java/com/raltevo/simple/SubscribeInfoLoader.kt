/*
 * Loads subscription info for SubscriptionPlanFragment. It queries three channels in parallel,
 * keeps the first result in list order whose renewal status is 1, falls back to the default query,
 * and then fills the fragment's binding.
 */
package com.raltevo.simple

import com.tools.pay.PaySdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class SubscribeInfoLoader(private val host: SubscriptionPlanFragment) {

    suspend fun load(scope: CoroutineScope) {
        // Query every pay channel in parallel and prefer one whose subscription renews automatically
        val channels = listOf(
            1,
            0,
            5,
        )
        // Any failure in the parallel queries becomes null and leads to the fallback query.
        val fast = runCatching {
            channels.map { channel ->
                scope.async { PaySdk.querySubscribeInfo(channel) }
            }.awaitAll().firstOrNull { it != null && it.renewalStatus == 1 }
        }.getOrNull()

        val info = fast ?: PaySdk.querySubscribeInfo()

        // The container becomes visible even when no info is found.
        host.binding?.container?.alpha = 1f
        if (info == null) return
        info.amount?.let { host.binding?.price?.text = format(it.toLong().toString()) }
        info.nextTime?.let { host.binding?.action?.text = format(it.toLong(), "yyyy.MM.dd HH:mm") }
        host.binding?.title?.setText(
            if (info.renewalStatus == 1) R.string.sub_text_18 else R.string.sub_text_10
        )
        host.binding?.subtitle?.text = host.getText(
            if (info.payChannel == 1) R.string.sub_text_35 else R.string.sub_text_31
        )
    }
}
