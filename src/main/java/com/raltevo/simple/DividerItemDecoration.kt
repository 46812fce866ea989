/*
 * Draws a drawable divider between RecyclerView items, either below each item or, when not
 * vertical, to its right. The builder's mode fixes at construction which of its two sizes is the
 * orientation and which is the thickness. getItemOffsets reserves dividerSize pixels after every
 * adapter item but the last, and onDraw paints the drawable into that space. onDraw reuses the
 * single bounds Rect for each child's decorated bounds.
 */
package com.raltevo.simple

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider item decoration for RecyclerView
 * 通用分隔线 ItemDecoration
 */
class DividerItemDecoration(builder: DividerBuilder2) : RecyclerView.ItemDecoration() {

    @JvmField
    val orientation: Int
    @JvmField
    val divider: Drawable
    @JvmField
    val bounds = Rect()
    @JvmField
    val dividerSize: Int

    init {
        // A null or non-Drawable value makes this cast throw, so the builder must hold a drawable
        // before construction.
        divider = builder.drawable as Drawable
        // Mode 0 takes firstSize as the orientation and secondSize as the thickness, and any other
        // mode swaps them. Only a value equal to RecyclerView.VERTICAL (1) gives vertical
        // behaviour; anything else is handled as horizontal.
        orientation = when (builder.mode) {
            0 -> builder.firstSize
            else -> builder.secondSize
        }
        dividerSize = when (builder.mode) {
            0 -> builder.secondSize
            else -> builder.firstSize
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (orientation == RecyclerView.VERTICAL) {
            val dividerTop = if (parent.getChildAdapterPosition(view) == 0)
                0 else 0
            // The last adapter position gets no offset. With an empty adapter, count - 1 is -1,
            // which matches a view whose position is NO_POSITION.
            if (position == count - 1) {
                outRect.set(0, 0, 0, 0)
            } else {
                outRect.set(0, dividerTop, 0, dividerSize)
            }
        } else {
            if (position == count - 1) {
                outRect.set(0, 0, 0, 0)
            } else {
                outRect.set(0, 0, dividerSize, 0)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) {
            return
        }
        if (orientation == RecyclerView.VERTICAL) { //绘制水平方向的分割线
            c.save()
            val left: Int
            val right: Int
            // With clipToPadding, the canvas is clipped to the padded area and dividers run
            // between the paddings. Without it, they run the full width.
            if (parent.clipToPadding) {
                left = parent.paddingLeft + 0
                right = parent.width - parent.paddingRight - 0
                c.clipRect(left, parent.paddingTop, right,
                        parent.height - parent.paddingBottom)
            } else {
                left = 0
                right = parent.width + 0
            }
            val childCount = parent.childCount
            for (i in 0 until childCount) { //注意最后一个不绘制分割线
                // Skips by child index, meaning the last attached view, rather than by adapter
                // position as getItemOffsets does.
                if (i == childCount - 1) {
                    continue
                }
                val child = parent.getChildAt(i)
                parent.getDecoratedBoundsWithMargins(child, bounds)
                // Adds translationY so the divider moves with an animating item. The divider fills
                // the bottom dividerSize pixels of the decorated bounds, which include the offset
                // reserved in getItemOffsets.
                val bottom = bounds.bottom + Math.round(child.translationY)
                val top = bottom - dividerSize
                divider.setBounds(left, top, right + 0, bottom)
                divider.draw(c)
            }
            c.restore()
        } else { //绘制竖直方向的分割线
            c.save()
            val top: Int
            val bottom: Int
            if (parent.clipToPadding) {
                top = parent.paddingTop
                bottom = parent.height - parent.paddingBottom
                c.clipRect(parent.paddingLeft, top,
                        parent.width - parent.paddingRight, bottom)
            } else {
                top = 0
                bottom = parent.height
            }
            val childCount = parent.childCount
            // Unlike the vertical branch, every attached child, the last included, gets a divider
            // at its right edge.
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                parent.getDecoratedBoundsWithMargins(child, bounds)
                val right = bounds.right + Math.round(child.translationX)
                val left = right - dividerSize
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
            c.restore()
        }
    }

    companion object {
        @JvmField
        val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
