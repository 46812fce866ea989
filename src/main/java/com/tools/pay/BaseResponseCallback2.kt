/*
 * Bridges an OkHttp asynchronous call into a suspended coroutine. The coroutine that enqueues the
 * call with this callback resumes with the parsed BaseResponse, or with null on a network failure,
 * a non-successful status or JSON that cannot be parsed.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.net.BaseResponse
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class BaseResponseCallback2(val continuation: CancellableContinuation<BaseResponse<Any>?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // Resuming is skipped once the continuation is no longer active, for example after the
        // waiting coroutine was cancelled.
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            val responseObject: BaseResponse<Any>? = try {
                val body = response.body?.string()
                val type = object : TypeToken<BaseResponse<Any>?>() {}.type
                GSON.fromJson<BaseResponse<Any>?>(body ?: "", type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (!continuation.isActive) return
            continuation.resume(responseObject)
        } else {
            if (!continuation.isActive) return
            continuation.resume(null)
        }
    }
}
