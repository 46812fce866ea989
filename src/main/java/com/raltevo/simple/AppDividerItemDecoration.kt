/*
 * Computes item offsets and draws dividers for RecyclerViews laid out by LinearLayoutManager or
 * its subclass GridLayoutManager. Staggered grids and any other layout manager are rejected with
 * UnsupportedLayoutException. Both applyItemOffsets and drawItems first get a GridParams model of
 * lines and cells from getDividerGrid, then ask buildDividerMap for the four DividerInfo entries
 * at an item's position. The injected providers decide, for each divider, whether it shows and
 * what its drawable, size, offset, insets and tint are. The grid model is memoized in the shared
 * GridCache by span count and item count, and onDataChanged empties that cache so the next pass
 * rebuilds it.
 */
package com.raltevo.simple

import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fondesa.recyclerviewdivider.LayoutDirection
import com.fondesa.recyclerviewdivider.Orientation
import com.fondesa.recyclerviewdivider.Side
import kotlin.math.roundToInt

/**
 * Every divider decision is delegated to the constructor's providers. attachListeners is only
 * forwarded to DirtyAwareItemDecoration, and cache holds the GridParams shared by the offset and
 * draw passes.
 */
class AppDividerItemDecoration constructor(
    attachListeners: Boolean,
    private val drawableProvider: DividerDrawableProvider,
    private val insetProvider: DividerInsetProvider,
    private val sizeProvider: DividerSizeProvider,
    private val tintProvider: DividerColorProvider,
    private val visibilityProvider: DividerVisibilityProvider,
    private val offsetProvider: DividerOffsetProvider,
    private val cache: GridCache,
) : DirtyAwareItemDecoration(attachListeners) {

    /**
     * A cached grid is keyed only by span count and item count, so a data change that keeps the
     * count but alters span sizes would otherwise reuse stale lines; clearing here forces
     * getDividerGrid to rebuild on the next pass.
     */
    override fun onDataChanged() {
        super.onDataChanged()
        cache.clear()
    }

    /**
     * Only visible sides write to outRect, so a hidden side keeps whatever value outRect already
     * had. Logical sides map to physical edges through the grid's layout direction: TOP lands on
     * outRect.bottom when rows run bottom to top, and START lands on outRect.right when columns
     * run right to left.
     */
    override fun applyItemOffsets(layoutManager: RecyclerView.LayoutManager, outRect: Rect, view: View, size: Int, position: Int) {
        when (layoutManager) {
            is LinearLayoutManager -> {
                val grid = getDividerGrid(layoutManager, size)
                val dividers = buildDividerMap(grid, position)
                // getValue throws NoSuchElementException if buildDividerMap leaves out a side.
                val start = dividers.getValue(Side.START)
                val top = dividers.getValue(Side.TOP)
                val bottom = dividers.getValue(Side.BOTTOM)
                val end = dividers.getValue(Side.END)
                val layoutDirection = grid.layoutDirection
                val isVerticalBottomToTop = layoutDirection.vertical == LayoutDirection.Vertical.BOTTOM_TO_TOP
                val isHorizontalRightToLeft = layoutDirection.horizontal == LayoutDirection.Horizontal.RIGHT_TO_LEFT

                if (isDividerVisible(top, grid)) {
                    val drawable = drawableProvider.getDrawable(grid, top)
                    val size = sizeProvider.getSize(grid, top, drawable)
                    // The reserved space comes from offsetProvider given the measured size, so it
                    // may differ from the drawn thickness; the untinted drawable is enough here
                    // because only its size is asked for.
                    val offset = offsetProvider.getOffset(grid, top, Side.TOP, size)
                    if (isVerticalBottomToTop) {
                        outRect.bottom = offset
                    } else {
                        outRect.top = offset
                    }
                }

                if (isDividerVisible(start, grid)) {
                    val drawable = drawableProvider.getDrawable(grid, start)
                    val size = sizeProvider.getSize(grid, start, drawable)
                    val offset = offsetProvider.getOffset(grid, start, Side.START, size)
                    if (isHorizontalRightToLeft) {
                        outRect.right = offset
                    } else {
                        outRect.left = offset
                    }
                }
                if (isDividerVisible(bottom, grid)) {
                    val drawable = drawableProvider.getDrawable(grid, bottom)
                    val size = sizeProvider.getSize(grid, bottom, drawable)
                    val offset = offsetProvider.getOffset(grid, bottom, Side.BOTTOM, size)
                    if (isVerticalBottomToTop) {
                        outRect.top = offset
                    } else {
                        outRect.bottom = offset
                    }
                }
                if (isDividerVisible(end, grid)) {
                    val drawable = drawableProvider.getDrawable(grid, end)
                    val size = sizeProvider.getSize(grid, end, drawable)
                    val offset = offsetProvider.getOffset(grid, end, Side.END, size)
                    if (isHorizontalRightToLeft) {
                        outRect.left = offset
                    } else {
                        outRect.right = offset
                    }
                }
            }
            is StaggeredGridLayoutManager -> {
                // StaggeredGridLayoutManager is checked on its own so its exception can name
                // GridDividerDecoration; any other unsupported manager passes null there.
                throw UnsupportedLayoutException(layoutManager::class.java, GridDividerDecoration::class.java)
            }
            else -> throw UnsupportedLayoutException(layoutManager::class.java, null)
        }
    }

    override fun drawItems(
        canvas: Canvas,
        parent: RecyclerView,
        layoutManager: RecyclerView.LayoutManager,
        count: Int,
    ) {
        when (layoutManager) {
            is LinearLayoutManager -> {
                val grid = getDividerGrid(layoutManager, count)
                // Only children currently attached to the parent are visited, and a child whose
                // findChildPosition result is null is skipped without drawing.
                for (index in 0 until parent.childCount) {
                    val child = parent.getChildAt(index)
                    val childPosition = with(DividerConfig) { parent.findChildPosition(child, count) }
                    if (childPosition != null) {
                        val layoutDirection = grid.layoutDirection
                        val isVerticalBottomToTop =
                            layoutDirection.vertical == LayoutDirection.Vertical.BOTTOM_TO_TOP
                        val isHorizontalRightToLeft =
                            layoutDirection.horizontal == LayoutDirection.Horizontal.RIGHT_TO_LEFT
                        // Item bounds are widened by the child's margins and shifted by its
                        // rounded translation, so dividers surround the margin box and follow
                        // animated items.
                        val translationX = child.translationX.roundToInt()
                        val translationY = child.translationY.roundToInt()
                        val left = child.left - (getMarginParams(child)?.leftMargin ?: 0) + translationX
                        val right = child.right + (getMarginParams(child)?.rightMargin ?: 0) + translationX
                        val top = child.top - (getMarginParams(child)?.topMargin ?: 0) + translationY
                        val bottom = child.bottom + (getMarginParams(child)?.bottomMargin ?: 0) + translationY
                        val dividers = buildDividerMap(grid, childPosition)
                        val startDivider = dividers.getValue(Side.START)
                        val topDivider = dividers.getValue(Side.TOP)
                        val bottomDivider = dividers.getValue(Side.BOTTOM)
                        val endDivider = dividers.getValue(Side.END)
                        // Top/bottom dividers.
                        val topTopDivider = topDivider.takeIf { it.isTopEdge && isDividerVisible(it, grid) }
                        val topDividerSize = topTopDivider?.let {
                            val drawable = getDividerDrawable(it, grid)
                            val size = sizeProvider.getSize(grid, it, drawable)
                            val insetStart = insetProvider.getInsetStart(grid, it)
                            val insetEnd = insetProvider.getInsetEnd(grid, it)
                            // The strip is size pixels tall, above top normally or below bottom
                            // when rows run bottom to top, and is shortened horizontally by the
                            // insets, which swap in right-to-left. Example: left 0, right 100,
                            // insetStart 8, insetEnd 4 gives 8..96 left to right and 4..92 right
                            // to left.
                            drawable.drawWithBounds(
                                canvas = canvas,
                                left = left + if (isHorizontalRightToLeft) insetEnd else insetStart,
                                top = if (isVerticalBottomToTop) bottom else top - size,
                                right = right - if (isHorizontalRightToLeft) insetStart else insetEnd,
                                bottom = if (isVerticalBottomToTop) bottom + size else top,
                            )
                            // The drawn size is returned, or 0 when the divider is hidden or
                            // skipped, for the corner extension of the vertical dividers below.
                            size
                        } ?: 0
                        val bottomBottomDivider = bottomDivider.takeIf { isDividerVisible(it, grid) }
                        val bottomDividerSize = bottomBottomDivider?.let {
                            val drawable = getDividerDrawable(it, grid)
                            val size = sizeProvider.getSize(grid, it, drawable)
                            val insetStart = insetProvider.getInsetStart(grid, it)
                            val insetEnd = insetProvider.getInsetEnd(grid, it)
                            drawable.drawWithBounds(
                                canvas = canvas,
                                left = left + if (isHorizontalRightToLeft) insetEnd else insetStart,
                                top = if (isVerticalBottomToTop) top - size else bottom,
                                right = right - if (isHorizontalRightToLeft) insetStart else insetEnd,
                                bottom = if (isVerticalBottomToTop) top else bottom + size,
                            )
                            size
                        } ?: 0
                        // These turn logical sizes into physical ones: with bottom-to-top rows the
                        // logical bottom divider sits above the item, so it supplies correctTop.
                        val correctTop = if (isVerticalBottomToTop) bottomDividerSize else topDividerSize
                        val correctBottom = if (isVerticalBottomToTop) topDividerSize else bottomDividerSize

                        // Start/end dividers; without an inset they extend over the horizontal dividers.
                        val topStartDivider = startDivider.takeIf { it.isStartEdge && isDividerVisible(it, grid) }
                        topStartDivider?.let {
                            val drawable = getDividerDrawable(it, grid)
                            val size = sizeProvider.getSize(grid, it, drawable)
                            val insetStart = insetProvider.getInsetStart(grid, it)
                            val insetEnd = insetProvider.getInsetEnd(grid, it)
                            // Along a vertical divider the start inset trims the physical top and
                            // the end inset trims the bottom; the two swap when rows run bottom to
                            // top.
                            val insetTop = if (isVerticalBottomToTop) insetEnd else insetStart
                            val insetBottom = if (isVerticalBottomToTop) insetStart else insetEnd
                            // An inset above zero shortens the line by that amount. An inset of
                            // zero or less instead extends the line by the horizontal divider
                            // sizes so it covers the corners. Example: top 100, bottom 200, both
                            // horizontal sizes 2 and no insets give 98..202; insetTop 10 gives
                            // 110..202.
                            drawable.drawWithBounds(
                                canvas = canvas,
                                left = if (isHorizontalRightToLeft) right else left - size,
                                top = top + if (insetTop > 0) insetTop else -correctTop,
                                right = if (isHorizontalRightToLeft) right + size else left,
                                bottom = bottom + if (insetBottom > 0) -insetBottom else correctBottom,
                            )
                        }
                        val bottomEndDivider = endDivider.takeIf { isDividerVisible(it, grid) }
                        bottomEndDivider?.let {
                            val drawable = getDividerDrawable(it, grid)
                            val size = sizeProvider.getSize(grid, it, drawable)
                            val insetStart = insetProvider.getInsetStart(grid, it)
                            val insetEnd = insetProvider.getInsetEnd(grid, it)
                            val insetTop = if (isVerticalBottomToTop) insetEnd else insetStart
                            val insetBottom = if (isVerticalBottomToTop) insetStart else insetEnd
                            drawable.drawWithBounds(
                                canvas = canvas,
                                left = if (isHorizontalRightToLeft) left - size else right,
                                top = top + if (insetTop > 0) insetTop else -correctTop,
                                right = if (isHorizontalRightToLeft) left else right + size,
                                bottom = bottom + if (insetBottom > 0) -insetBottom else correctBottom,
                            )
                        }
                    }
                }
            }
            is StaggeredGridLayoutManager -> {
                throw UnsupportedLayoutException(layoutManager::class.java, GridDividerDecoration::class.java)
            }
            else -> throw UnsupportedLayoutException(layoutManager::class.java, null)
        }
    }

    /**
     * Returns the cached GridParams for this span count and item count, or builds and stores one.
     * Plain linear managers and grids with one span or fewer get one single-cell line per item;
     * wider grids are split into lines by span index.
     */
    private fun getDividerGrid(layoutManager: LinearLayoutManager, count: Int): GridParams {
        // Non-grid managers use key 1, the same key as a one-span grid, and both build the same
        // one-cell-per-line shape.
        val spanCount = (layoutManager as? GridLayoutManager)?.spanCount ?: 1
        return cache.get(spanCount, count) ?: run {
            val g = run {
                val orientation = when (layoutManager.orientation) {
                    RecyclerView.VERTICAL -> Orientation.VERTICAL
                    else -> Orientation.HORIZONTAL
                }
                if (layoutManager !is GridLayoutManager || layoutManager.spanCount <= 1) {
                    val spanCount = 1
                    val lines = List(count) { Line(listOf(DividerCell(spanSize = 1))) }
                    GridParams(
                        spanCount = spanCount,
                        orientation = orientation,
                        layoutDirection = com.fondesa.recyclerviewdivider.b.d(layoutManager),
                        lines = lines,
                    )
                } else {
                    val spanCount = layoutManager.spanCount
                    val spanSizeLookup = layoutManager.spanSizeLookup
                    val lines = buildList {
                        var lineCells = mutableListOf<DividerCell>()
                        repeat(times = count) { index ->
                            if (index != 0 && spanSizeLookup.getSpanIndex(index, spanCount) == 0) {
                                add(Line(lineCells))
                                lineCells = mutableListOf()
                            }
                            val size = spanSizeLookup.getSpanSize(index)
                            lineCells += DividerCell(size)
                            if (index == count - 1) {
                                add(Line(lineCells))
                            }
                        }
                    }
                    GridParams(
                        spanCount = spanCount,
                        orientation = orientation,
                        layoutDirection = com.fondesa.recyclerviewdivider.b.d(layoutManager),
                        lines = lines,
                    )
                }
            }
            // The grid is stored under the key used for the lookup, so later passes with the same
            // span and item count reuse it until onDataChanged clears the cache.
            cache.put(spanCount, count, g)
            g
        }
    }

    private fun isDividerVisible(divider: DividerInfo, grid: GridParams): Boolean =
        visibilityProvider.isVisible(grid, divider)

    /**
     * Returns the provider's drawable wrapped by DrawableCompat. It is tinted with SRC_ATOP when
     * the tint provider gives a color, or its color filter is removed when that provider gives
     * null, so a filter set for an earlier divider on a reused instance does not carry over.
     */
    private fun getDividerDrawable(divider: DividerInfo, grid: GridParams): Drawable {
        val drawable = drawableProvider.getDrawable(grid, divider)
        val tint = tintProvider.getDividerColor(grid, divider)
        return DrawableCompat.wrap(drawable).apply {
            when (tint) {
                null -> clearColorFilter()
                else -> setColorFilter(PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_ATOP))
            }
        }
    }
}
