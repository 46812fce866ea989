/*
 * Popup window that shows the cover item layout with its image hidden. The constructor inflates
 * the content, wires the action button to ClickActionListener, and measures the content. It stores
 * the measured size in contentWidth and contentHeight so callers can position the popup before
 * showing it.
 */
package com.raltevo.simple

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

class VoiceTransPopup(ctx: Context) : PopupWindow(ctx) {

    @JvmField
    val context: Context = ctx
    @JvmField
    var contentWidth = 0
    @JvmField
    var contentHeight = 0
    @JvmField
    var listener: ActionListener? = null

    init {
        val inflater = LayoutInflater.from(ctx)
        val contentView = inflater.inflate(R.layout.popup_item_cover, null)
        val imageCover = contentView.findViewById<View>(R.id.imageCover)
        imageCover?.visibility = View.GONE
        val actionButton = contentView.findViewById<View>(R.id.actionButton)
        actionButton?.setOnClickListener(ClickActionListener(this))
        // Measuring here fills measuredWidth and measuredHeight before the view is attached
        // anywhere.
        contentView.measure(0, 0)
        contentWidth = contentView.measuredWidth
        contentHeight = contentView.measuredHeight
        this.contentView = contentView
        width = -2
        height = -2
        // The transparent background is set together with isOutsideTouchable, so a touch outside
        // the popup dismisses it.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
    }

    /**
     * Listener for the popup's action.
     */
    interface ActionListener {
        fun onActionClick()
    }

    companion object {
        @JvmField
        val FLAG_NONE = 0
    }
}
