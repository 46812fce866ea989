/*
 * Shows one VoiceTransPopup per history item at the touch point recorded on the layout, replacing
 * the fragment's previous popup. When the popup would run past the screen bottom, it is flipped
 * above the point.
 */
package com.raltevo.simple

import com.raltevo.simple.database.bean.DocumentTransHistoryBean
import com.raltevo.simple.module.document.DocumentTransFragment
import com.raltevo.simple.widget.MotionEventLayout

class HistoryPopupShower(val receiver: DocumentTransFragment) : (MotionEventLayout, DocumentTransHistoryBean, Int) -> Unit {
    override fun invoke(layoutView: MotionEventLayout, docItem: DocumentTransHistoryBean, listIndex: Int) {
        // Dismiss any existing popup window
        receiver.popupWindow?.dismiss()
        // Without a context the old popup is already dismissed, but no new one appears.
        val ctx = receiver.context ?: return
        
        // Create a new popup
        val popup = VoiceTransPopup(ctx)
        popup.listener = HistoryItemListener(receiver, listIndex, docItem)
        receiver.popupWindow = popup
        
        // Calculate position and display popup
        val posX = layoutView.mX
        val posY = layoutView.mY
        if (popup.contentWidth == 0) {
            popup.contentWidth = popup.contentView.width
        }
        val screenHeight = ScreenUtils.getScreenHeight()
        val yOffset = posY.toInt()
        // Example: y 1800 with content height 300 on a 2000 screen gives 2100 > 2000, so the popup
        // shows at 1500.
        popup.showAtLocation(layoutView, android.view.Gravity.NO_GRAVITY, posX.toInt(), 
            if (yOffset + popup.contentHeight > screenHeight) yOffset - popup.contentHeight else yOffset)
    }
}
