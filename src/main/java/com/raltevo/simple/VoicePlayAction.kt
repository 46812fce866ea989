/*
 * Tap action that marks a voice item as downloading before playback and tells the adapter's
 * listener.
 */
package com.raltevo.simple

import com.raltevo.simple.database.bean.VoiceTransBean

class VoicePlayAction(
    private val bean: VoiceTransBean,
    private val holder: TranslationAdapter.MessageViewHolder
) : () -> Unit {
    override fun invoke() {
        bean.isDowning = true
        bean.isPendPlay = true
        holder.playingAnim.alpha = 0f
        holder.idleAnim.alpha = 0f
        // Only the downloading animation stays visible; the playing and idle animations are
        // hidden.
        holder.downloadingAnim.alpha = 1f
        // The listener gets the holder's current adapter position and the updated bean.
        holder.listener?.onItemAction(holder.adapterPosition, bean)
    }
}
