package com.raltevo.simple

import com.fondesa.recyclerviewdivider.LayoutDirection
import com.fondesa.recyclerviewdivider.Orientation

data class GridParams(

	/**
	 * The span count of the grid.
	 */
	val spanCount: Int,

	/**
	 * The grid's orientation.
	 */
	val orientation: Orientation,

	/**
	 * The layout direction of the lines of the Grid.
	 */
	val layoutDirection: LayoutDirection,

	/**
	 * The lines drawn for this Grid.
	 */
	val lines: List<Line>
) {
	/**
	 * This prints the name "Grid" instead of the data class default "GridParams".
	 */
	override fun toString(): String =
		"Grid(spanCount=$spanCount, orientation=$orientation, layoutDirection=$layoutDirection, lines=$lines)"
}
