/*
 * Requests a translation of the given text from the API, returning null when the call throws any
 * exception.
 */
package com.raltevo.simple

import com.raltevo.simple.bean.TranslatorVipWrapper

class TranslateTextCall2(private val sourceText: String) {
    suspend fun run(): TranslatorVipWrapper<String>? {
        val response = try {
            ApiClient.getApi().translate(sourceText)
        } catch (e: Exception) {
            null
        }
        return response
    }

}
