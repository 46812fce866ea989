/*
 * Bridges an OkHttp asynchronous call into a suspended coroutine that waits for a BaseResponse
 * with an untyped result. A transport failure or a non-2xx status resumes it with null. A 2xx body
 * is parsed by the shared Gson instance, and any parse exception also gives null.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.net.BaseResponse
import kotlinx.coroutines.CancellableContinuation
import java.io.IOException
import kotlin.coroutines.resume
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class BaseResponseObjectCallback constructor(
    private val continuation: CancellableContinuation<BaseResponse<Any>?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val parsed: BaseResponse<Any>? = if (response.isSuccessful) {
            val raw: String? = response.body?.string()
            try {
                GsonHolder.gson.fromJson<BaseResponse<Any>>(raw.orEmpty(), BaseResponseObjectTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace(); null
            }
        } else null

        // Resumes only while the coroutine is still active, so a cancelled waiter is left alone.
        if (!continuation.isActive) return
        continuation.resume(parsed)
    }

    private class BaseResponseObjectTypeToken : TypeToken<BaseResponse<Any>>()
}
