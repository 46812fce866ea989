/*
 * Pairs a bounding box kept as raw text with the lines inside that region.
 */
package com.raltevo.simple.bean

data class Region(
    val boundingBox: String,
    val lines: List<Line>
)
