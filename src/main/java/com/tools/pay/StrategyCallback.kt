/*
 * Fetches the payment strategy through OkHttp and hands it to a suspended coroutine. A successful,
 * non-empty body is parsed as BaseResponse<StrategyResult>, and its result is resumed. A failure,
 * an error status, an empty body or a parse exception resumes with null.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.StrategyResult
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * 支付策略
 */
class StrategyCallback(private val continuation: CancellableContinuation<StrategyResult?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val strategy = if (response.isSuccessful) {
            val str = Request.readBody(response)
            if (str.isNotEmpty()) {
                try {
                    GSON.fromJson<BaseResponse<StrategyResult>>(str, object : TypeToken<BaseResponse<StrategyResult>>() {}.type)?.result as? StrategyResult
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
        } else {
            null
        }

        // Only an active continuation is resumed, so a coroutine cancelled while the request was
        // in flight is left alone.
        if (continuation.isActive) {
            continuation.resume(strategy)
        }
    }
}
