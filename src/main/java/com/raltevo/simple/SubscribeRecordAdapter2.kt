/*
 * Lists subscription records. Each row is a RecordViewHolder that is filled from the record at its
 * position.
 */
package com.raltevo.simple

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.pay.entity.SubscribeRecord

class SubscribeRecordAdapter2(val ctx: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers fill this list directly and must notify the adapter after changing it.
     */
    val records = ArrayList<SubscribeRecord>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val bind = SubscribeRecordItemBinding.inflate(LayoutInflater.from(ctx), parent, false)
        return RecordViewHolder(bind)
    }

    override fun getItemCount(): Int {
        return records.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = records[position]
        // The cast holds because onCreateViewHolder only ever creates RecordViewHolder.
        val vh = holder as RecordViewHolder
        vh.setData(bean)
    }
}
