/*
 * Lists the user's subscription records and lets eligible rows ask for a refund. onCreate styles
 * the status bar, wires the back button and layout manager, then calls loadRecords, which fetches
 * records from PaySdk in the lifecycle scope, refills the shared records list and attaches a fresh
 * RecordAdapter. The adapter binds each record into a RecordViewHolder and decides whether the
 * refund entry shows and whether it can be tapped. A tap either confirms and calls PaySdk.refund,
 * or hands the record to the configured refund-contact callback. Dismissing the refund result
 * dialog runs loadRecords again.
 */
package com.tools.pay.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tools.pay.PaySdk
import com.tools.pay.R
import com.tools.pay.ConfirmDialog
import com.tools.pay.entity.SubscribeRecord

import kotlinx.coroutines.launch

internal class SubRecordActivity : AppCompatActivity() {
    /**
     * Filled in place by loadRecords and read by RecordAdapter by position and size; the same list
     * object is kept for the activity's life.
     */
    val records: ArrayList<SubscribeRecord> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.statusBarColor =
            ContextCompat.getColor(this, R.color.pay_page_bg)
        val decorView = this.window.decorView
        var oldUI = decorView.systemUiVisibility
        // OR-ing the flag keeps any existing UI flags and asks for dark status bar icons over the
        // light page colour set above.
        oldUI = oldUI or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = oldUI

        this.setContentView(R.layout.pay_sdk_sub_list)
        this.requireViewById<View>(R.id.back).setOnClickListener { this.onBackPressed() }
        val recyclerView = this.requireViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // No adapter is set until loading finishes, so the list starts empty.
        loadRecords()
    }

    private fun loadRecords() {
        // The fetch is cancelled if the activity is destroyed, and the list is only touched after
        // the suspend call returns.
        lifecycleScope.launch {
            val list = PaySdk.getAllSubRecords()
            records.clear()
            records.addAll(list)
            // A new adapter is attached after the list is refilled, so its item count matches the
            // new records without change notifications.
            requireViewById<RecyclerView>(R.id.recycler_view).adapter = RecordAdapter()
        }
    }

    inner class RecordAdapter : RecyclerView.Adapter<RecordViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecordViewHolder {
            val view = this@SubRecordActivity.layoutInflater.inflate(R.layout.pay_sdk_sub_item, parent, false)
            return RecordViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
            val record = records[position]
            holder.titleView.text = record.title
            holder.startTimeView.text = record.vipStartTimeStr
            holder.endTimeView.text = record.vipEndTimeStr
            holder.nameView.text = record.appName
            holder.channelView.text = record.channelStr
            holder.payTimeView.text = record.payTimeStr
            holder.orderView.text = record.transactionId

            // Channel 7 always shows the refund entry; channels 0, 1, 5 and 8 only on the first item
            val refund = when (record.channel) {
                // position == 0 means only the top row of the list.
                0, 1, 5, 8 -> position == 0
                7 -> true
                else -> false
            }
            holder.refundGroup.visibility = if (refund) View.VISIBLE else View.GONE

            holder.refundView.text = when (record.refundOrderStatus) {
                0 -> "退款中"
                1 -> "退款成功"
                2 -> "退款失败"
                3 -> "申请退款"
                else -> "会员已过期"
            }

            // Only status 3 with vipExpireStatus 1 is tappable; status 0, for example, stays
            // visible with its label but cannot be clicked.
            holder.refundView.isEnabled = record.vipExpireStatus == 1
                    && record.refundOrderStatus == 3
            holder.refundView.setOnClickListener {
                // Channel 5 counts as lifetime from 365 days up: skuDays 30 goes through the
                // confirm dialog, skuDays 365 goes to the contact callback.
                val isLifeTimeVip =
                    record.channel == 5 && record.skuDays >= 365
                val isIosTemp = record.channel == 7
                val isHuawei = record.channel == 8
                if (!isLifeTimeVip && !isIosTemp && !isHuawei) {
                    ConfirmDialog(this@SubRecordActivity)
                        .setMessage(getString(R.string.pay_sdk_refund_prompt))
                        .setPositiveButton(getString(R.string.ok)) {
                            // Loading is shown before the coroutine starts and hidden once refund
                            // returns, before the result dialog appears.
                            PaySdk.showLoading(this@SubRecordActivity)
                            lifecycleScope.launch {
                                val response = PaySdk.refund(record.payOrderId ?: "", record.channel)
                                PaySdk.hideLoading(this@SubRecordActivity)
                                ConfirmDialog(this@SubRecordActivity)
                                    .setMessage(
                                        when {
                                            // A null response or message fails this check; a null
                                            // messageInfo then matches the next branch and shows
                                            // the generic failure text.
                                            response?.message?.isSuccess == true -> getString(R.string.pay_sdk_refund_success)
                                            // Empty messages and messages starting with "H" fall back to the generic failure text
                                            response?.message?.messageInfo.isNullOrEmpty()
                                                || response?.message?.messageInfo?.startsWith("H") == true -> getString(R.string.pay_sdk_refund_fail)
                                            else -> response?.message?.messageInfo.orEmpty()
                                        }
                                    )
                                    .setNegativeButton(getString(R.string.ok), null)
                                    .apply { setOnDismissListener { loadRecords() } }
                                    .show()
                            }
                        }
                        .show()
                } else {
                    // If uiBridge or showRefundContact is null, the tap does nothing.
                    PaySdk.payConfig.uiBridge?.showRefundContact?.invoke(this@SubRecordActivity, record)
                }
            }
        }

        override fun getItemCount(): Int {
            return records.size
        }
    }

    inner class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.requireViewById(R.id.sub_title)
        val channelView: TextView = itemView.requireViewById(R.id.pay_channel)
        val nameView: TextView = itemView.requireViewById(R.id.name)
        val startTimeView: TextView = itemView.requireViewById(R.id.start_time)
        val endTimeView: TextView = itemView.requireViewById(R.id.end_time)
        val payTimeView: TextView = itemView.requireViewById(R.id.pay_time)
        val orderView: TextView = itemView.requireViewById(R.id.order)
        val refundGroup: Group = itemView.requireViewById(R.id.refund_group)
        val refundView: TextView = itemView.requireViewById(R.id.refund)

    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SubRecordActivity::class.java)
            // Starting an activity from a non-Activity context, such as the application context,
            // needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
