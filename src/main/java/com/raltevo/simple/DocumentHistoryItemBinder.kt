/*
 * Fills one document-translation history row from a DocumentTransHistoryBean. It picks a file icon
 * from the filename extension, shows the filename as the title, and maps the source and
 * destination language codes to display names.
 */
package com.raltevo.simple

import android.widget.ImageView
import android.widget.TextView
import com.raltevo.simple.database.bean.DocumentTransHistoryBean

class DocumentHistoryItemBinder :
    BaseItemBinder(R.layout.item_document_history) {
    override fun bind(
        viewHolder: ItemViewHolder,
        item: Any,
        position: Int
    ) {
        val entity = item as DocumentTransHistoryBean
        val ivImageView = viewHolder.getView(R.id.ivContent) as ImageView
        val tvTitle = viewHolder.getView(R.id.tvTitle) as TextView
        val tvSource = viewHolder.getView(R.id.tvSource) as TextView
        val tvTarget = viewHolder.getView(R.id.tvTarget) as TextView
        // substringAfterLast with an empty default yields "" when the name has no dot. For
        // example, "report.DOCX" gives "docx" and gets the Word icon, while "notes" or a null
        // filename falls through to the PDF icon.
        val extension = entity.filename?.substringAfterLast('.', "")?.lowercase()

        val imageRes = if (extension == "doc" || extension == "docx") {
            R.drawable.ic_word_file
        } else {
            R.drawable.ic_pdf_file
        }
        ivImageView.setImageResource(imageRes)

        tvTitle.text = entity.filename
        tvSource.text = getLanguageName(entity.srcCode)
        tvTarget.text = getLanguageName(entity.dstCode)
    }

    /**
     * Only "zh-CHS" and "en" are recognised. Any other code, or null, gives an empty label.
     */
    fun getLanguageName(code: String?): String {
        return if (code == "zh-CHS") {
            ResourceUtils.getString(R.string.ts_trans_lang_zh)
        }else if(code == "en"){
            ResourceUtils.getString(R.string.ts_trans_lang_en)
        }else {
            ""
        }
    }
}
