package com.tools.pay

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * 支付 SDK 共用的 Gson 实例
 */
object GsonHolder {
    @JvmStatic
    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    fun gson(): Gson = gson

    fun get(): Gson = gson
}

internal val GSON: Gson
    get() = GsonHolder.gson
