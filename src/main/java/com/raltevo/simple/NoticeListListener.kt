package com.raltevo.simple

import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tools.pay.entity.PushMessage
import com.raltevo.simple.module.notice.NoticeCenterActivity
import com.raltevo.simple.module.notice.detail.MsgDetailActivity

/**
 * Row taps of the notice centre list: the tapped message is marked seen (its unread tag hides) and
 * opened in the detail screen.
 */
class NoticeListListener(
    private val activity: NoticeCenterActivity,
    private val recyclerView: RecyclerView,
) : HistoryAdapterListener<PushMessage> {

    override fun onItemClick(view: View, holder: ItemViewHolder, item: PushMessage, position: Int) {
        // Added before the rebind, so convert sees it and hides the unread tag.
        activity.noticeItemBinder.selectedMessages.add(item)
        // Rebinds only this row.
        recyclerView.adapter?.notifyItemChanged(holder.absoluteAdapterPosition)
        // Sent as a Parcelable extra; the cast throws if PushMessage does not implement
        // Parcelable.
        activity.startActivity(
            Intent(activity, MsgDetailActivity::class.java).putExtra("msg_detail_push_message", item as Parcelable)
        )
    }
}
