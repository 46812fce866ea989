/*
 * Holds a single time value as a Long.
 */
package com.base.subscribe.bean

data class CustomerBean(
    val time: Long
)
