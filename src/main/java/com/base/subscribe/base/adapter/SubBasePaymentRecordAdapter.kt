/*
 * Shows subscription payment records in a RecyclerView. setData copies the records into the
 * adapter's own list, and getItemCount reports that list's size. onBindViewHolder hands the record
 * at each position to a holder, which writes its dates, app name, channel, pay time and
 * transaction id into text views. Subclasses must supply onCreateViewHolder.
 */
package com.base.subscribe.base.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.base.subscribe.R
import com.tools.pay.entity.SubscribeRecord

abstract class SubBasePaymentRecordAdapter : RecyclerView.Adapter<SubBasePaymentRecordAdapter.BasePaymentViewHolder>(){

    private val records = ArrayList<SubscribeRecord>()

    override fun getItemCount() = records.size

    /**
     * Clears the list before copying the new records, so later changes to the caller's list do not
     * reach the adapter.
     */
    fun setData(data : List<SubscribeRecord>){
        records.clear()
        records.addAll(data)
    }

    override fun onBindViewHolder(holder: BasePaymentViewHolder, position: Int) {
        holder.onBind(records[position])
    }

    open class BasePaymentViewHolder(view : View) : RecyclerView.ViewHolder(view){
        /**
         * findViewById returns null when the layout lacks an id, so a layout may leave out any of
         * these views and onBind skips it.
         */
        var tvEffectiveDate: TextView? = view.findViewById(R.id.record_effective_date)
        var tvExpireDate: TextView? = view.findViewById(R.id.record_expire_date)
        var tvVipName: TextView? = view.findViewById(R.id.record_vip_name)
        var tvPayChannel: TextView? = view.findViewById(R.id.record_pay_channel)
        var tvPayDate: TextView? = view.findViewById(R.id.record_pay_date)
        var tvOrderNumber: TextView? = view.findViewById(R.id.record_order_number)
        open fun onBind(record : SubscribeRecord){
            tvEffectiveDate?.text = record.vipStartTimeStr
            tvExpireDate?.text = record.vipEndTimeStr
            tvVipName?.text = record.appName
            tvPayChannel?.text = record.channelStr
            tvPayDate?.text = record.payTimeStr
            tvOrderNumber?.text = record.transactionId
        }
    }
}
