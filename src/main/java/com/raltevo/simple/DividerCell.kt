package com.raltevo.simple

/**
 * One item of a grid line, taking spanSize spans of it.
 */
data class DividerCell(val spanSize: Int)
