/*
 * Shows a transparent popup whose confirm and cancel views forward clicks to a
 * PopupActionListener. The content is measured once at construction, so showAtAnchor can position
 * the popup before any layout has happened. It places the popup below the anchor, or above it when
 * it would run past the given screen height.
 */
package com.raltevo.simple

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

class VoiceTranslatePopup(
    private val ctx: Context
) : PopupWindow(ctx) {

    private var contentWidth: Int = 0
    private var contentHeight: Int = 0
    /**
     * Read when a click happens, so a listener set after construction still receives clicks.
     */
    internal var listener: PopupActionListener? = null

    init {
        val contentView = LayoutInflater.from(ctx).inflate(R.layout.voice_trans_layout, null)

        val btnConfirm = contentView.findViewById<View>(R.id.btn_confirm)
        val ivCancel = contentView.findViewById<View>(R.id.iv_cancel)

        // The ?. skips wiring a click when the layout lacks either id.
        btnConfirm?.setOnClickListener { listener?.onConfirm() }
        ivCancel?.setOnClickListener { listener?.onCancel() }

        // 测量内容视图只执行一次
        contentView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        // These come from measuring with UNSPECIFIED specs, so they are the layout's natural size
        // with no limit from a parent.
        contentWidth = contentView.measuredWidth
        contentHeight = contentView.measuredHeight

        setContentView(contentView)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
    }

    fun setListener(listener: PopupActionListener) {
        this.listener = listener
    }

    /**
     * 在指定的锚点视图下方显示弹出框，下方空间不足时显示在锚点视图上方。
     * @param view 用于定位的锚点视图。
     * @param shouldAlignRight 是否将弹出框的右边缘与锚点视图的右边缘对齐。
     * @param positionGravity 弹出框的对齐方式，如 Gravity.TOP 或 Gravity.LEFT。
     * @param locations 锚点视图在屏幕上的位置。
     * @param horizontalOffset 水平偏移量。
     * @param verticalOffset 垂直偏移量。
     * @param screenHeight 可用的屏幕高度。
     */
    fun showAtAnchor(
        view: View,
        shouldAlignRight: Boolean,
        positionGravity: Int,
        locations: IntArray,
        horizontalOffset: Int,
        verticalOffset: Int,
        screenHeight: Int
    ) {
        // 确保弹出框的宽度被正确计算
        if (contentWidth == 0) {
            // Falls back to the laid-out width when measuring gave zero; that width is also zero
            // until the view has been laid out.
            contentWidth = contentView.width
        }

        // 计算弹出框的X坐标
        val xPos = if (shouldAlignRight) {
            // 右对齐
            locations[0] + view.width - contentWidth + horizontalOffset
        } else {
            // 左对齐
            locations[0]
        }

        // 计算弹出框的Y坐标
        val yPos =
            if (locations[1] + view.height + verticalOffset + contentHeight > screenHeight) {
                // 如果弹出框会溢出屏幕底部，则显示在锚点视图上方
                locations[1] - contentHeight - verticalOffset
            } else {
                // 否则，显示在锚点视图下方
                locations[1] + view.height + verticalOffset
            }

        // Example: anchor at y 1000, height 50, verticalOffset 10, popup 300 and screen 1200 give
        // 1360, which passes 1200, so y becomes 1000 - 300 - 10 = 690; horizontalOffset is applied
        // only when aligning right.
        showAtLocation(view, positionGravity, xPos, yPos)
    }

    interface PopupActionListener {
        fun onConfirm()
        fun onCancel()
    }
}
