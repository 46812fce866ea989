package com.raltevo.simple

import androidx.annotation.Px
import com.fondesa.recyclerviewdivider.Side
import kotlin.math.roundToInt

/**
 * [DividerOffsetProvider] which shares the offset of the dividers inside a grid among its spans.
 *
 * @param isRtl not used by the calculation.
 */
class DividerOffsetCalculator(
    isRtl: Boolean,
) : DividerOffsetProvider {

    @Px
    override fun getOffset(
        grid: GridParams,
        divider: DividerInfo,
        dividerSide: Side,
        @Px offset: Int,
    ): Int {
        return when {
            divider.isTopEdge || divider.isEndEdge || divider.isStartEdge || divider.isBottomEdge -> {
                // Edge dividers keep the whole offset.
                offset
            }
            grid.orientation.isVertical && dividerSide == Side.TOP ||
                    grid.orientation.isHorizontal && dividerSide == Side.START -> {
                // The leading side of the cell gets no offset.
                0
            }
            grid.orientation.isVertical && dividerSide == Side.BOTTOM ||
                    grid.orientation.isHorizontal && dividerSide == Side.END -> {
                // The trailing side of the cell gets the whole offset.
                offset
            }
            else -> {
                // Example with offset 10 and spanCount 3: offsetPerSpan is about 3.33 and
                // leftOverSpace about 6.67.
                val i = divider.getAccumulatedSpan()

                // `fillBehind` is the number of spans the divider must fill behind itself.
                val fillBehind = when (dividerSide) {
                    Side.START -> i
                    Side.END -> i - 1
                    Side.TOP -> i
                    Side.BOTTOM -> i - 1
                }

                // Share of the offset that belongs to a single span.
                val offsetPerSpan = offset.toFloat() / grid.spanCount

                // `leftOverSpace` is the space shared by all the dividers of a line.
                val leftOverSpace = (grid.spanCount - 1) * offsetPerSpan

                // START and TOP grow with the spans behind the cell, while END and BOTTOM shrink
                // by the same amount, so neighbouring sides add up to the offset.
                val sizeReducer = { fillBehind * offsetPerSpan }
                val dividerOffset = when (dividerSide) {
                    Side.START -> {
                        sizeReducer()
                    }
                    Side.END -> {
                        leftOverSpace - sizeReducer()
                    }
                    Side.TOP -> {
                        sizeReducer()
                    }
                    Side.BOTTOM -> {
                        leftOverSpace - sizeReducer()
                    }
                }

                // The offset must be an integer. When the fractional part is exactly .5,
                // the leading sides round down and the trailing sides round up.
                if (dividerOffset == (dividerOffset.toInt() * 2 + 1).toFloat() / 2) {
                    return if (dividerSide == Side.TOP || dividerSide == Side.START) {
                        // Return the rounded down dividerOffset.
                        dividerOffset.toInt()
                    } else {
                        // Return the rounded up dividerOffset.
                        dividerOffset.toInt() + 1
                    }
                }
                return dividerOffset.roundToInt()
            }
        }
    }
}
