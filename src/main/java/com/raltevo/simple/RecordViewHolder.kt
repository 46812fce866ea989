package com.raltevo.simple

import androidx.recyclerview.widget.RecyclerView
import com.tools.pay.entity.SubscribeRecord

/**
 * One row of the subscription record list: shows the record's app name, VIP period, pay channel,
 * pay time and transaction id.
 */
class RecordViewHolder(val binding: SubscribeRecordItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Every field is overwritten on each bind, so a recycled row keeps nothing from its last
     * record.
     */
    fun setData(record: SubscribeRecord) {
        binding.appNameView.text = record.appName
        binding.vipStartTimeView.text = record.vipStartTimeStr
        binding.vipEndTimeView.text = record.vipEndTimeStr
        binding.channelView.text = record.channelStr
        binding.payTimeView.text = record.payTimeStr
        binding.transactionIdView.text = record.transactionId
    }
}
