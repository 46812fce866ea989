/*
 * Provides the payment-record page. It inflates a fixed layout and supplies an adapter whose rows
 * use a record-item layout. Its success and failure hooks are empty, so neither fetched records
 * nor a failed fetch cause any work in this class beyond what the base class does.
 */
package com.base.subscribe.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.subscribe.R
import com.base.subscribe.base.SubBasePaymentFragment
import com.base.subscribe.base.adapter.SubBasePaymentRecordAdapter
import com.tools.pay.entity.SubscribeRecord

class SubDefaultPaymentFragment : SubBasePaymentFragment() {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.template_fragment_sub_payment, container, false)
    }


    override fun fetchDataSuccess(records: List<SubscribeRecord>) {

    }

    override fun fetchDataFailed() {

    }

    override fun createPaymentRecordAdapter(): SubBasePaymentRecordAdapter {
        return DefaultPaymentRecordAdapter()
    }


    class DefaultPaymentRecordAdapter : SubBasePaymentRecordAdapter() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BasePaymentViewHolder {
            // Inflating against the parent with attachToRoot false gives the row the parent's
            // layout params without adding it to the parent here.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.template_layout_payment_record_item, parent, false)
            return BasePaymentViewHolder(view)
        }

    }


}
