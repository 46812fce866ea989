/*
 * Binds a PushMessage to a notice row, filling the title, time and content views. The unread tag
 * is hidden when the message is read or is in selectedMessages, so adding a message to that set
 * hides its tag on the next bind.
 */
package com.raltevo.simple

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.tools.pay.entity.PushMessage
import java.util.HashSet

class NoticeItemBinder : BaseItemBinder(2131493014) {
    val selectedMessages: HashSet<PushMessage> = HashSet()

    override fun convert(baseViewHolder: ItemViewHolder, any: Any, pos: Int) {
        val message = any as PushMessage
        (baseViewHolder.getView(R.id.push_msg_title) as AppCompatTextView).text = message.title
        (baseViewHolder.getView(R.id.tag_unread) as CardView).visibility = if (this.selectedMessages.contains(message) || message.isRead()) View.GONE else View.VISIBLE
        (baseViewHolder.getView(R.id.push_msg_data) as AppCompatTextView).text = message.noticeTime
        (baseViewHolder.getView(R.id.push_msg_content) as AppCompatTextView).text = message.msg
    }
}
