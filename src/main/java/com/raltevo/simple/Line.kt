/*
 * Holds one line's divider cells, usually represented at runtime by the bare list.
 */
package com.raltevo.simple

@JvmInline
value class Line(val cells: List<DividerCell>)
