package com.raltevo.simple

import com.raltevo.simple.bean.DocTransQueryBean
import com.raltevo.simple.bean.TranslatorVipWrapper

/**
 * One status query of a document translation task; null when the request fails.
 */
class StatusQueryBlock(private val flowNumber: String) : suspend () -> TranslatorVipWrapper<DocTransQueryBean>? {
    override suspend fun invoke(): TranslatorVipWrapper<DocTransQueryBean>? = try {
        // Every exception gives null, so callers see a single kind of failure.
        ApiClient.getApi().queryStatus(flowNumber)
    } catch (_: Exception) {
        null
    }
}
