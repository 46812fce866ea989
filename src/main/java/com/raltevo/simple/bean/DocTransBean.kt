/*
 * Holds an error code and flow number, which default to -1 and null.
 */
package com.raltevo.simple.bean

data class DocTransBean(
    val errorCode: Int = -1,
    val flowNumber: String? = null
)
