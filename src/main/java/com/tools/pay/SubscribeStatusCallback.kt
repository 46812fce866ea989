/*
 * Resumes a suspended coroutine with the subscription statuses parsed from an OkHttp response.
 * Network errors, statuses rejected by Request.isSuccess, empty bodies, unparseable JSON and
 * non-list results each end in a null resume.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.SubscribeStatus
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class SubscribeStatusCallback(val continuation: CancellableContinuation<List<SubscribeStatus>?>) : Callback {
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
        // skuList holds SubscribeStatus items here. The empty string set above for a rejected
        // response is what routes it to null.
        val skuList: List<SubscribeStatus>? = if (body.length > 0) {
            try {
                val type = object : TypeToken<BaseResponse<List<SubscribeStatus>?>>() {}.type
                GSON.fromJson<BaseResponse<List<SubscribeStatus>?>>(body, type)?.let {
                    if (it.result is List<*>) it.result else null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        // The isActive guard leaves a cancelled waiting coroutine untouched.
        if (continuation.isActive) {
            continuation.resume(skuList)
        }
    }
}
