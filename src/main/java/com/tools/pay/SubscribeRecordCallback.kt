/*
 * Resumes a suspended coroutine with the subscription records from an OkHttp response. A network
 * error, a rejected status, an empty body, bad JSON or a non-list result all resume it with null
 * instead.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.SubscribeRecord
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class SubscribeRecordCallback(val continuation: CancellableContinuation<List<SubscribeRecord>?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val body = if (Request.isSuccess(response)) {
            Request.readBody(response)
        } else {
            ""
        }
        // skuList holds SubscribeRecord items here. An empty body stands for a rejected response
        // and skips parsing.
        val skuList: List<SubscribeRecord>? = if (body.length > 0) {
            try {
                val type = object : TypeToken<BaseResponse<List<SubscribeRecord>?>>() {}.type
                GSON.fromJson<BaseResponse<List<SubscribeRecord>?>>(body, type)?.let {
                    // result is kept only when it really is a list, so a JSON null result gives
                    // null.
                    if (it.result is List<*>) it.result else null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        if (continuation.isActive) {
            continuation.resume(skuList)
        }
    }
}
