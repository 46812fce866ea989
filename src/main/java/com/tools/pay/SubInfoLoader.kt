/*
 * Fills the subscription info screen: it queries pay channels until one returns info with a
 * channel, then writes the date, amount, channel name and cancel availability into the activity's
 * views.
 */
package com.tools.pay

import android.widget.TextView
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.ui.SubInfoActivity
import java.text.SimpleDateFormat
import java.util.Locale

class SubInfoLoader(private val activity: SubInfoActivity) {

    suspend operator fun invoke() {
        // Once a result with a non-null payChannel is found, later channels are not queried, and
        // if none is found an empty SubscribeInfo is used.
        val subInfo = activity.channelsLazy.value.fold<SubscribeInfo?>(null) { acc, payChannel ->
            if (acc == null || acc.payChannel == null) {
                PaySdk.querySubscribeInfo(payChannel)
            } else {
                acc
            }
        } ?: SubscribeInfo()
        // -1 marks that no channel is selected.
        activity.selectedIndex = subInfo.payChannel ?: -1
        activity.subTitle = subInfo.subId
        // Zero, negative or missing times and amounts show the no-info string.
        activity.requireViewById<TextView>(R.id.next_pay_date).text = if ((subInfo.nextTime ?: 0L) > 0L) {
            try {
                SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(subInfo.nextTime)
            } catch (e: Exception) {
                ""
            }
        } else {
            activity.getString(R.string.pay_sdk_no_sub_info)
        }
        // The amount is treated as hundredths, so 1990 shows as 19.9元.
        activity.requireViewById<TextView>(R.id.next_pay_amount).text = if ((subInfo.amount ?: 0L) > 0L) {
            "${(subInfo.amount?.toFloat() ?: 0f) / 100f}元"
        } else {
            activity.getString(R.string.pay_sdk_no_sub_info)
        }
        activity.requireViewById<TextView>(R.id.pay_channel).text = if (subInfo.payChannel != null) {
            PaySdk.getPayChannelAppName(subInfo.payChannel!!)
        } else {
            activity.getString(R.string.pay_sdk_no_sub_info)
        }
        activity.requireViewById<TextView>(R.id.cancel_sub).isEnabled = subInfo.renewalStatus == 1
    }

}
