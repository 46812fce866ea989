/*
 * Completes a suspended request for EasyPayData from an OkHttp callback. On a 2xx status, the body
 * from Request.readBody is parsed as BaseResponse<EasyPayData>, and only its result is handed to
 * the coroutine. Transport errors, other statuses, empty bodies and parse exceptions hand over
 * null.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.EasyPayData
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import kotlinx.coroutines.CancellableContinuation
import java.io.IOException
import kotlin.coroutines.resume
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class EasyPayCallback constructor(
    private val continuation: CancellableContinuation<Any?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val jsonString: String = if (response.isSuccessful) {
            Request.readBody(response)
        } else ""

        var parsed: Any? = null
        if (jsonString.isNotEmpty()) {
            try {
                val resp: BaseResponse<EasyPayData>? = GsonHolder.gson.fromJson(jsonString, EasyPayTypeToken().type)
                // The as? cast gives null when the wrapper or its result is null.
                parsed = resp?.result as? EasyPayData
            } catch (e: Exception) { e.printStackTrace() }
        }

        // Skipped once the coroutine is inactive.
        if (continuation.isActive) {
            continuation.resume(parsed)
        }
    }

    private class EasyPayTypeToken : TypeToken<BaseResponse<EasyPayData>>()
}
