package com.raltevo.simple

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.fondesa.recyclerviewdivider.Orientation
import com.fondesa.recyclerviewdivider.Side
import java.util.EnumMap

// The divider helpers of ViewUtils and DelayHelper, moved here so the divider decoration builds
// without those two objects' coroutine and ROM members.

/**
 * 根据网格和指定的索引构建一个包含该项目每条分割线的EnumMap。
 *
 * @param grid The grid of the layout.
 * @param index The index related to an item.
 * @return An [EnumMap] containing the dividers of the item.
 */
fun buildDividerMap(grid: GridParams, index: Int): EnumMap<Side, DividerInfo> {
    // 定义每个位置的开始索引。
    var startIndex = 0
    // 定义一个[EnumMap]来收集每一侧和与之相关的分割线。
    val dividers = EnumMap<Side, DividerInfo>(Side::class.java)

    // index counts cells across all lines; with lines of 3 and 2 cells, index 4 is cell 1 of
    // line 1.
    for ((line, cells) in grid.lines.withIndex()) {
        // 计算项目的结束索引。
        val endIndex = startIndex + cells.cells.size
        // endIndex is exclusive. A line with no cells is passed over, because its end equals its
        // start.
        if (endIndex > index) {
            // 当计算出结束索引时，我们必须首先移除开始索引以获取相对于行的单元格位置。
            val cell = index - startIndex
            // 方向决定单元格索引和行索引作为分割线坐标的先后顺序。
            if (grid.orientation.isVertical) {
                dividers[Side.START] = DividerInfo(grid, cell, line, Orientation.VERTICAL)
                dividers[Side.TOP] = DividerInfo(grid, cell, line, Orientation.HORIZONTAL)
                // END and BOTTOM take the next coordinate, so they coincide with the START and
                // TOP dividers of the following cell or line.
                dividers[Side.END] = DividerInfo(grid, cell + 1, line, Orientation.VERTICAL)
                dividers[Side.BOTTOM] = DividerInfo(grid, cell, line + 1, Orientation.HORIZONTAL)
            } else {
                dividers[Side.START] = DividerInfo(grid, line, cell, Orientation.VERTICAL)
                dividers[Side.TOP] = DividerInfo(grid, line, cell, Orientation.HORIZONTAL)
                // In this orientation END takes the next line and BOTTOM the next cell.
                dividers[Side.END] = DividerInfo(grid, line + 1, cell, Orientation.VERTICAL)
                dividers[Side.BOTTOM] = DividerInfo(grid, line, cell + 1, Orientation.HORIZONTAL)
            }
            // All four sides are always filled before the map is returned.
            return dividers
        }
        // 更新下一个项目的起始索引。
        startIndex = endIndex
    }
    // Reached when index is at or past the total cell count, or the grid has no lines.
    throw IndexOutOfBoundsException("The grid doesn't contain the item at position $index.")
}

/**
 * 获取给定视图的边距参数。
 *
 * @param view The view of which obtain the margins.
 * @return The [ViewGroup.MarginLayoutParams] of the view, or null if it has none.
 */
fun getMarginParams(view: View): ViewGroup.MarginLayoutParams? {
    // Only margin-carrying params are returned; any other kind gives null, like no params at all.
    val params = view.layoutParams
    // Null when the view has no layout params or they carry no margins.
    return if (params is ViewGroup.MarginLayoutParams) params else null
}

// 统一 Drawable 绘制辅助（setBounds + draw）
fun Drawable.drawWithBounds(canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int) {
    // draw uses the current bounds, so they are set first; the drawable keeps these bounds
    // afterwards.
    setBounds(left, top, right, bottom)
    draw(canvas)
}
