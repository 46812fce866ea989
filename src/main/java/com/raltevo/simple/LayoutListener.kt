package com.raltevo.simple

import android.view.ViewTreeObserver
import com.raltevo.simple.module.voice.VoiceTranslationFragment

/**
 * When the voice page's content changes height (hint shown or hidden, keyboard), keeps the newest
 * history entry in view.
 */
class LayoutListener(private val fragment: VoiceTranslationFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * A real height is never -1, so the first layout always scrolls.
     */
    private var lastHeight = -1

    override fun onGlobalLayout() {
        val height = fragment.binding?.contentLayout?.height ?: return
        // Global layout fires on every pass; scrolling only on a height change leaves the user
        // free to scroll back in between.
        if (height == lastHeight) return
        lastHeight = height
        val count = fragment.historyAdapter?.itemCount ?: 0
        if (count > 0) {
            // count - 1 is the last position, the newest entry.
            fragment.binding?.historyList?.scrollToPosition(count - 1)
        }
    }
}
