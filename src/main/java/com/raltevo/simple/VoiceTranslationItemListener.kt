/*
 * Handles taps on translation history rows. A click replaces any open popup with a delete popup
 * anchored beside the tapped row. An action stops all speech, resets the previously playing item,
 * then records and plays the new one, sharing popupWindow and currentPlay with the fragment.
 */
package com.raltevo.simple

import android.view.View
import com.raltevo.simple.database.bean.VoiceTransBean
import com.raltevo.simple.module.voice.CurrentPlayBean
import com.raltevo.simple.module.voice.VoiceTranslationFragment

class VoiceTranslationItemListener(private val fragment: VoiceTranslationFragment) : TranslationAdapter.OnItemActionListener {
    override fun onItemClick(view: View, bean: VoiceTransBean, position: Int) {
        fragment.popupWindow?.dismiss()
        val context = fragment.context ?: return
        // Filled with viewLine's screen position, of which only the y value is passed on to
        // showAtAnchor.
        val status = IntArray(2)
        fragment.binding?.viewLine?.getLocationOnScreen(status)
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        fragment.popupWindow = VoiceTranslatePopup(context).apply {
            setListener(VoiceRecordDeleteListener(bean,fragment,position))
        }
        // The item's side decides which side of the row the popup opens on.
        val showAtLeft = bean.isLeft
        fragment.popupWindow?.showAtAnchor(view, showAtLeft, 0, location, ScreenUtils.dpToPx(14f), ScreenUtils.dpToPx(6f),status[1])

    }

    override fun onItemAction(itemPos: Int, item: VoiceTransBean) {
        fragment.stopAllTTS()
        // A pos of -1 means nothing is current, and replaying the same row skips the reset. With
        // row 2 playing and row 5 tapped, row 2's flags are cleared and it is redrawn before
        // currentPlay moves to 5.
        if (fragment.currentPlay.pos != -1 && fragment.currentPlay.pos != itemPos) {
            fragment.currentPlay.data?.let {
                it.isPendPlay = false
                it.isDowning = false
                it.isPlaying = false
            }
            fragment.historyAdapter?.notifyItemChanged(fragment.currentPlay.pos)
        }
        fragment.currentPlay = CurrentPlayBean(itemPos,item)
        fragment.playTts(item)
    }

}
