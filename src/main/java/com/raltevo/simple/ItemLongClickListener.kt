/*
 * Handles long presses on two kinds of list rows. The constructor used fixes a kind tag and the
 * two objects that onLongClick later casts back. A text-history row dismisses the page's current
 * popup, then shows a new action popup beside the pressed view. A voice row passes the press on to
 * its view holder's item listener. Both branches consume the event.
 */
package com.raltevo.simple

import android.view.View
import com.raltevo.simple.database.bean.TextTransHistoryBean
import com.raltevo.simple.database.bean.VoiceTransBean

/**
 * A constructor picks the branch. The target and owner fields hold untyped objects whose real
 * types depend on kind, so they must only be set together by the matching constructor.
 */
class ItemLongClickListener : View.OnLongClickListener {

    private val kind: Int

    private val target: Any

    private val owner: Any

    constructor(holder: ItemViewHolder, page: TextTranslationPage) {
        this.kind = HISTORY
        this.target = holder
        this.owner = page
    }

    constructor(viewHolder: TranslationAdapter.MessageViewHolder, bean: VoiceTransBean) {
        this.kind = VOICE
        this.target = viewHolder
        this.owner = bean
    }

    /**
     * Always returns true, even when no row data or listener is found, so the long press never
     * falls through to a plain click.
     */
    override fun onLongClick(view: View): Boolean {
        when (this.kind) {
            HISTORY -> {
                val holder = this.target as ItemViewHolder
                val page = this.owner as TextTranslationPage
                // A holder with no bound item shows no popup.
                val entity = holder.getItem() as TextTransHistoryBean?
                if (entity != null) {
                    val tag = page.logTag()
                    val srcContent = entity.srcContent
                    val position = holder.getPosition()
                    val popup = page.popup
                    // The old popup is dismissed before being replaced, so at most one stays on
                    // screen for the page.
                    popup?.dismiss()
                    val loc = IntArray(2)
                    // loc receives the view's x and y in screen pixels, which anchor the new
                    // popup.
                    view.getLocationOnScreen(loc)
                    val popupNew = VoiceTranslatePopup(view.context)
                    page.popup = popupNew
                    popupNew.setListener(
                        TextHistoryItemActions(view, entity, page, position))
                    val anchorPopup = page.popup
                    if (anchorPopup != null) {
                        val dx = ScreenUtils.dpToPx(14.0f)
                        val dy = ScreenUtils.dpToPx(6.0f)
                        // The popup is placed at the view's screen location, shifted by 14dp and
                        // 6dp converted to pixels, within the full screen width.
                        anchorPopup.showAtAnchor(view, false, 0, loc, dx, dy, ScreenUtils.screenWidth())
                    }
                }
            }
            VOICE -> {
                val p = this.target as TranslationAdapter.MessageViewHolder
                val history = this.owner as VoiceTransBean
                val listener = p.listener
                if (listener != null) {
                    val rootView = p.itemView
                    // adapterPosition is read at press time rather than bind time, so it reflects
                    // later inserts or removals in the list.
                    listener.onItemClick(rootView, history, p.adapterPosition)
                }
            }
        }
        return true
    }

    companion object {
        private const val HISTORY = 0

        private const val VOICE = 1
    }
}
