/*
 * Adapts an OkHttp callback to a suspended coroutine, resuming it with the parsed subscription
 * result, or with null on network failure, a non-success status, an empty body or unreadable JSON.
 */
package com.tools.pay.net

import com.tools.pay.GsonHolder
import com.tools.pay.entity.SubscribeInfo
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class SubscribeInfoCallback(private val continuation: CancellableContinuation<SubscribeInfo?>) :
    Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        // A non-success status gives an empty string, which the next check turns into null.
        val json = if (response.isSuccessful) Request.readBody(response) else ""
        val info: SubscribeInfo? = if (json.isNotEmpty()) {
            // A null envelope or result, or any parse exception, also yields null.
            try {
                //反序列化查询到的订阅结果
                GsonHolder.gson.fromJson<BaseResponse<SubscribeInfo>?>(
                    json, SubscribeInfoTypeToken().type
                )?.result as? SubscribeInfo
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null
        // Resumes only while the waiting coroutine is still active.
        if (continuation.isActive) continuation.resume(info)
    }
}
