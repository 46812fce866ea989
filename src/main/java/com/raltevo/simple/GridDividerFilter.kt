/*
 * Decides whether a grid divider is drawn. Edge dividers along the grid's direction follow the
 * start and end flags, edge dividers on the cross sides are hidden, and inner dividers are always
 * shown.
 */
package com.raltevo.simple

class GridDividerFilter(
        private val drawAtStart: Boolean,
        private val drawAtEnd: Boolean,
        vertical: Boolean,
) : DividerVisibilityProvider {
    override fun isVisible(grid: GridParams, divider: DividerInfo): Boolean {
        // Checks run in order, so in a vertical grid a divider that is both a top edge and a start
        // edge takes drawAtStart instead of being hidden.
        return if (divider.isGridVertical) {
            when {
                divider.isTopEdge -> drawAtStart
                divider.isBottomEdge -> drawAtEnd
                divider.isStartEdge || divider.isEndEdge -> false
                else -> true
            }
        } else {
            when {
                divider.isStartEdge -> drawAtStart
                divider.isEndEdge -> drawAtEnd
                divider.isTopEdge || divider.isBottomEdge -> false
                else -> true
            }
        }
    }
}
