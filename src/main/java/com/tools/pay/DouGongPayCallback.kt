/*
 * Feeds an OkHttp response for DouGongPayData back into a waiting coroutine. On a successful
 * status, Request.readBody reads the body and Gson parses it as BaseResponse<DouGongPayData>. Only
 * the inner result is passed on, and the wrapper is dropped. Failures of any kind are printed and
 * resolve to null.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.DouGongPayData
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import kotlinx.coroutines.CancellableContinuation
import java.io.IOException
import kotlin.coroutines.resume
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class DouGongPayCallback constructor(
    private val continuation: CancellableContinuation<Any?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val raw: String = if (response.isSuccessful) {
            Request.readBody(response)
        } else ""

        var payloadData: Any? = null

        // An empty string, including the one used for a non-2xx status, skips parsing and leaves
        // the result null.
        if (raw.isNotEmpty()) {
            try {
                val parsed: BaseResponse<DouGongPayData>? = GsonHolder.gson.fromJson(raw, DouGongPayTypeToken().type)
                payloadData = parsed?.result as? DouGongPayData
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (continuation.isActive) {
            continuation.resume(payloadData)
        }
    }

    private class DouGongPayTypeToken : TypeToken<BaseResponse<DouGongPayData>>()
}
