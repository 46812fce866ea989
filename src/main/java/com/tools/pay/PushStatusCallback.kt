/*
 * Bridges an OkHttp callback to a suspended coroutine. It resumes with true only when the push
 * status response parses with ret 200, and with false on any network, empty-body or parsing
 * failure.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.PushResponse
import kotlinx.coroutines.CancellableContinuation
import java.io.IOException
import kotlin.coroutines.resume
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * 推送状态回调
 */
internal class PushStatusCallback(private val continuation: CancellableContinuation<Boolean>) :
    Callback {

    override fun onFailure(call: Call, e: IOException) {
        // Resuming is skipped once the continuation is cancelled or already completed, because a
        // second resume would throw.
        if (continuation.isActive) {
            continuation.resume(false)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        runCatching {
            val result = if (response.isSuccessful) response.body?.string() ?: "" else ""
            // Throwing here sends an unsuccessful or empty response into onFailure below, which
            // resumes with false.
            if (result.isEmpty()) {
                throw IOException("no data")
            }
            val type = object : TypeToken<PushResponse<*>>() {}.type
            val data: PushResponse<*>? = GsonHolder.gson.fromJson(result, type)
            if (continuation.isActive) {
                continuation.resume(data != null && data.ret == 200)
            }
        }.onFailure {
            if (continuation.isActive) {
                continuation.resume(false)
            }
        }
    }
}
