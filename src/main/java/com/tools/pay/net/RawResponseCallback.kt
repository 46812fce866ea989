/*
 * Turns an OkHttp callback into the result of a suspended coroutine, resuming it with the body
 * parsed as BaseResponse<Any> or with null. Network failures, unsuccessful status codes and
 * malformed JSON all give null. Only parse errors print a stack trace.
 */
package com.tools.pay.net

import com.tools.pay.GsonHolder
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class RawResponseCallback(private val continuation: CancellableContinuation<BaseResponse<*>?>) :
    Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        val value: BaseResponse<*>? = if (response.isSuccessful) {
            val json = response.body?.string()
            try {
                GsonHolder.gson.fromJson(
                    json ?: "", RawResponseTypeToken().type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null
        if (continuation.isActive) continuation.resume(value)
    }
}
