/*
 * Pairs a piece of text with its bounding box, which is stored as a string.
 */
package com.raltevo.simple.bean

data class Word(val boundingBox : String, val text : String)
