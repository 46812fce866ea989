/*
 * Groups three string page options, each empty by default.
 */
package com.base.subscribe.bean

data class ProductPageParam(
    val multiPage: String = "",
    val exitDialog: String = "",
    val disCount: String = ""
)
