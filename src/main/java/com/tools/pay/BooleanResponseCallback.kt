/*
 * Turns an OkHttp callback into a coroutine result of BaseResponse<Boolean>. A network failure, a
 * non-2xx status, a missing body or JSON that Gson cannot parse each resume the waiting coroutine
 * with null; otherwise it gets the parsed response.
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

internal class BooleanResponseCallback constructor(
    private val continuation: CancellableContinuation<BaseResponse<Boolean>?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val response2: BaseResponse<Boolean>? = if (response.isSuccessful) {
            try {
                // Reading the body sits inside the try, so a read failure also ends as null rather
                // than escaping.
                val responseStr: String? = response.body?.string()
                GsonHolder.gson.fromJson<BaseResponse<Boolean>>(responseStr.orEmpty(), BooleanResponseTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace(); null
            }
        } else null

        if (!continuation.isActive) return
        continuation.resume(response2)
    }

    private class BooleanResponseTypeToken : TypeToken<BaseResponse<Boolean>>()
}
