/*
 * Holds one text line: its bounding box as a string, and its words.
 */
package com.raltevo.simple.bean

data class Line(
    val boundingBox: String,
    val words: List<Word>
)
