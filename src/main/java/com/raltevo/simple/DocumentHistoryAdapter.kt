/*
 * Lists document translation history records, one row per entry in items, with a single layout.
 * Binding fills in the file name, the type icon and the language labels. A click goes to
 * onItemClickListener, and a long click opens a delete dialog. Confirming the dialog removes the
 * record through removeItem.
 */
package com.raltevo.simple

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.simple.database.bean.DocumentTransHistoryBean
import com.raltevo.simple.widget.MotionEventLayout

class DocumentHistoryAdapter(private val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            const val ITEM_TYPE = 0
        }

        /**
         * Each lookup uses !!, so the row layout must contain all of these ids or the holder
         * throws on creation.
         */
        val recordView: View = itemView.findViewById<View>(R.id.view_record)!!
        val container: MotionEventLayout = itemView.findViewById<MotionEventLayout>(R.id.cl_container)!!
        val fileNameText: TextView = itemView.findViewById<TextView>(R.id.tv_record_file_name)!!
        val iconImage: ImageView = itemView.findViewById<ImageView>(R.id.iv_record_icon)!!
        val srcLangText: TextView = itemView.findViewById<TextView>(R.id.tv_src_record_lang)!!
        val dstLangText: TextView = itemView.findViewById<TextView>(R.id.tv_dst_record_lang)!!
    }

    /**
     * getItemCount and onBindViewHolder read this list; changes made outside removeItem need their
     * own notify call.
     */
    val items = mutableListOf<DocumentTransHistoryBean>()

    var onItemClickListener: ((MotionEventLayout, DocumentTransHistoryBean, Int) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as HistoryViewHolder
        val itemData = items[position]
        // The last row hides recordView; INVISIBLE, unlike GONE, keeps the row's height.
        if (position == itemCount - 1) {
            viewHolder.recordView.visibility = View.INVISIBLE
        } else {
            viewHolder.recordView.visibility = View.VISIBLE
        }
        viewHolder.fileNameText.text = itemData.filename

        // Takes the lowercased extension after the last dot: "Report.DOCX" gives "docx" and the
        // doc icon, and "a.txt" gives the pdf icon. A name with no dot gives "", and a null name
        // gives "doc".
        val format = (itemData.filename?.substringAfterLast(".", "") ?: "doc").lowercase()
        viewHolder.iconImage.setImageResource(
            if (format == "doc" || format == "docx") {
                R.mipmap.icon_doc
            } else {
                R.mipmap.icon_pdf
            }
        )

        viewHolder.srcLangText.text = itemData.srcCode.obtainLanguageName()
        viewHolder.dstLangText.text = itemData.dstCode.obtainLanguageName()

        // adapterPosition is read at click time, so it reflects later removals; it is
        // RecyclerView.NO_POSITION (-1) while an update is pending.
        viewHolder.itemView.setOnClickListener { onItemClickListener?.invoke(viewHolder.container, itemData, viewHolder.adapterPosition) }

        // The dialog shows only when the view's context is an Activity; the first callback deletes
        // and the second only dismisses.
        viewHolder.itemView.setOnLongClickListener { v ->
            (v.context as? Activity)?.let { acv ->
                DialogManager.documentHistoryDialog(acv, {
                    // Looks up this row's record when confirmed; if it is no longer listed, nothing
                    // is removed.
                    val index = items.indexOfFirst { item -> item === itemData }
                    if (index >= 0) removeItem(index)
                    it.dismiss()
                }, {
                    it.dismiss()
                }, viewHolder.container, viewHolder.adapterPosition).show()
            }
            // 返回 true 消费长按事件, 不再触发点击事件
            true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_document_trans_record, parent, false)
        return HistoryViewHolder(view)
    }

    /**
     * Removes the record before notifying, so the item count already matches when RecyclerView
     * animates the removal.
     */
    private fun removeItem(index: Int) {
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * Only "zh-CHS" and "en" map to names; any other code, or null, gives an empty label.
     */
    private fun String?.obtainLanguageName(): String {
        return when (this) {
            "zh-CHS" -> ResourceUtils.getString(R.string.ts_trans_lang_zh)
            "en" -> ResourceUtils.getString(R.string.ts_trans_lang_en)
            else -> ""
        }
    }
}
