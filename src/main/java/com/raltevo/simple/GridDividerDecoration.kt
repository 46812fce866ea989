/*
 * RecyclerView decoration that spaces grid items evenly and paints a divider drawable into those
 * gaps. It works only for grid and staggered grid layout managers. Builder values set the
 * drawable, the gap size and the axis rows run along. getItemOffsets reserves the gaps, and onDraw
 * fills bands matching them. Each item gives up (spanCount - 1) * spacing / spanCount pixels
 * across the span axis, so every column keeps equal width while each inner gap equals spacing.
 */
package com.raltevo.simple

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridDividerDecoration(misc: DividerBuilder2) :
    RecyclerView.ItemDecoration() {

    companion object {
        val ATTRS = intArrayOf(android.R.attr.listDivider)
    }

    val divider: Drawable?
    var spacing: Int = DensityUtils.dpToPx(1)
    var orientation: Int = 1

    /**
     * Scratch rectangle reused for each child's decorated bounds in onDraw, so drawing allocates
     * no Rect per child.
     */
    val bounds = Rect()

    /**
     * kind 0 reads spacing from tail and orientation from head; any other kind swaps them. A null
     * drawable turns off both offsets and drawing.
     */
    init {
        val type = misc.kind
        divider = misc.elements as Drawable?
        spacing = if (type == 0) misc.tail else misc.head
        orientation = if (type == 0) misc.head else misc.tail
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Without a drawable, outRect is left untouched.
        if (divider == null) {
            return
        }
        var spanCount = -1
        val layoutManager = parent.layoutManager
        when (layoutManager) {
            is GridLayoutManager -> spanCount = layoutManager.spanCount
            is StaggeredGridLayoutManager -> spanCount = layoutManager.spanCount
        }
        // For spanCount 3 and spacing 30, adjSpacing is 20. Lefts of 0, 10, 20 with rights of 20,
        // 10, 0 then give every inner gap 30 and every item 20 of lost width.
        val adjSpacing = spanCount.minus(1).times(spacing) / spanCount
        // Other layout managers leave spanCount at -1 and get zero offsets; the adjSpacing above
        // is then not used.
        if (spanCount < 0) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val itemCount = parent.adapter?.itemCount ?: 0
        val lp = view.layoutParams as RecyclerView.LayoutParams
        val viewPosition = lp.viewLayoutPosition
        // Orientation 1 stacks rows vertically: spacing goes below each row, and the span split
        // goes left and right by layout position modulo spanCount.
        if (orientation == 1) {
            // With 7 items in 3 spans only position 6 is in the last row; with 6 items, positions
            // 3 to 5 are.
            val mod = itemCount % spanCount
            val div = itemCount / spanCount
            // Items of the last row get no bottom spacing
            val isLastRow = if (mod > 0) {
                viewPosition + 1 > div * spanCount
            } else {
                mod == 0 && viewPosition + 1 > (div - 1) * spanCount
            }
            if (isLastRow) {
                outRect.left = viewPosition % spanCount * (spacing - adjSpacing)
                outRect.top = 0
                outRect.right = adjSpacing - outRect.left
                outRect.bottom = 0
            } else {
                outRect.left = viewPosition % spanCount * (spacing - adjSpacing)
                outRect.top = 0
                outRect.right = adjSpacing - outRect.left
                outRect.bottom = spacing
            }
        } else {
            // Other orientations put the span split on top and bottom and add spacing to the right
            // of every item, the last one included.
            outRect.left = 0
            outRect.top = viewPosition % spanCount * (spacing - adjSpacing)
            outRect.right = spacing
            outRect.bottom = adjSpacing - outRect.top
        }
    }

    /**
     * Column is taken from the child's index among attached children, not from its adapter
     * position.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var spanCount = -1
        val layoutManager = parent.layoutManager
        when (layoutManager) {
            is GridLayoutManager -> spanCount = layoutManager.spanCount
            is StaggeredGridLayoutManager -> spanCount = layoutManager.spanCount
        }
        if (spanCount < 0) return
        canvas.save()
        if (orientation == 0) {
            val divider = divider
            if (divider != null) {
                val adjSpacing = spanCount.minus(1).times(spacing) / spanCount
                val childCount = parent.childCount
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    // These bounds include the offsets from getItemOffsets, so bands drawn inside
                    // them land in the reserved gaps.
                    parent.getDecoratedBoundsWithMargins(child, bounds)
                    if (i % spanCount == 0) {   // 第1列
                        divider.setBounds(bounds.left, bounds.bottom - adjSpacing, bounds.right, bounds.bottom)
                        divider.draw(canvas)
                        divider.setBounds(bounds.right - spacing, bounds.top, bounds.right, bounds.bottom - adjSpacing)
                        divider.draw(canvas)
                    } else if ((i + 1) % spanCount == 0) {  // 最后1列
                        divider.setBounds(bounds.left, bounds.top, bounds.right, bounds.top + adjSpacing)
                        divider.draw(canvas)
                        divider.setBounds(bounds.right - spacing, bounds.top + adjSpacing, bounds.right, bounds.bottom)
                        divider.draw(canvas)
                    } else { // 中间列
                        divider.setBounds(bounds.left, bounds.top, bounds.right, bounds.top + adjSpacing / 2)
                        divider.draw(canvas)
                        divider.setBounds(bounds.left, bounds.bottom - adjSpacing / 2, bounds.right, bounds.bottom)
                        divider.draw(canvas)
                        divider.setBounds(bounds.right - spacing, bounds.top + adjSpacing / 2, bounds.right, bounds.bottom - adjSpacing / 2)
                        divider.draw(canvas)
                    }
                    // A final attached child that does not close a full row gets one more band
                    // just below its bounds.
                    if (i == childCount - 1 && (i + 1) % spanCount != 0) { // 最后一行
                        divider.setBounds(bounds.left, bounds.bottom, bounds.right, bounds.bottom + adjSpacing)
                        divider.draw(canvas)
                    }
                }
            }
        } else {
            val divider = divider
            if (divider != null) {
                val adjSpacing = spanCount.minus(1).times(spacing) / spanCount
                // This branch needs an adapter to count items.
                val adapter = parent.adapter!!
                val itemCount = adapter.itemCount
                val childCount = parent.childCount
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    val lp = child.layoutParams as RecyclerView.LayoutParams
                    val viewPosition = lp.viewLayoutPosition
                    parent.getDecoratedBoundsWithMargins(child, bounds)
                    val mod = itemCount % spanCount
                    val div = itemCount / spanCount
                    // Same last-row test as getItemOffsets; every other row gets a spacing-high
                    // band at its bottom.
                    val isNotLast: Boolean = when {
                        mod > 0 -> (viewPosition + 1) <= (div * spanCount)
                        mod == 0 -> (viewPosition + 1) <= (div - 1) * spanCount
                        else -> true
                    }
                    if (isNotLast) {    // 不是倒数第一行(最后)
                        divider.setBounds(bounds.left, bounds.bottom - spacing, bounds.right, bounds.bottom)
                        divider.draw(canvas)
                    }
                    // Column bands are adjSpacing wide at the right of the first column and at the
                    // left of the last column, and half that on each side of middle columns.
                    if (i % spanCount == 0) {  // 第1列
                        divider.setBounds(bounds.right - adjSpacing, bounds.top, bounds.right, bounds.bottom)
                        divider.draw(canvas)
                    } else if ((i + 1) % spanCount == 0) { // 最后1列
                        divider.setBounds(bounds.left, bounds.top, bounds.left + adjSpacing, bounds.bottom)
                        divider.draw(canvas)
                    } else { // 中间列
                        divider.setBounds(bounds.left, bounds.top, bounds.left + adjSpacing / 2, bounds.bottom)
                        divider.draw(canvas)
                        divider.setBounds(bounds.right - adjSpacing / 2, bounds.top, bounds.right, bounds.bottom)
                        divider.draw(canvas)
                    }
                    // A final attached child ending a partial row gets a band just past its right
                    // edge.
                    if (i == childCount - 1 && (i + 1) % spanCount != 0) { // 最后一列
                        divider.setBounds(bounds.right, bounds.top, bounds.right + adjSpacing, bounds.bottom)
                        divider.draw(canvas)
                    }
                }
            }
        }
        canvas.restore()
    }
}
