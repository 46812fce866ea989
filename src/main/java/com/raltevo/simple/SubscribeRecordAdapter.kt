/*
 * Lists subscription purchase records in a RecyclerView, one row per element of records.
 * onCreateViewHolder inflates a SubscribeRecordItemBinding into the inner ViewHolder.
 * onBindViewHolder copies the record's preformatted strings into that binding's text views.
 */
package com.raltevo.simple

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.pay.entity.SubscribeRecord

/**
 * 订阅记录列表适配器
 */
class SubscribeRecordAdapter(val ctx: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nothing in this adapter calls a notify method, so whoever changes this list must signal the
     * change to the adapter.
     */
    val records = mutableListOf<SubscribeRecord>()

    override fun getItemCount(): Int {
        return records.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val record = records[position]
        (holder as ViewHolder).binding.apply {
            vipStartTimeView.text = record.vipStartTimeStr
            vipEndTimeView.text = record.vipEndTimeStr

            appNameView.text = record.appName
            channelView.text = record.channelStr
            payTimeView.text = record.payTimeStr
            transactionIdView.text = record.transactionId
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches row views itself.
        val binding = SubscribeRecordItemBinding.inflate(LayoutInflater.from(ctx), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: SubscribeRecordItemBinding) : RecyclerView.ViewHolder(binding.root)
}
