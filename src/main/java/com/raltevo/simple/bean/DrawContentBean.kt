/*
 * Wraps one line of content text as a single non-null string.
 */
package com.raltevo.simple.bean

data class DrawContentBean(val contentLine: String)
