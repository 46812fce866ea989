/*
 * Resumes a suspended coroutine with the Gson-parsed BaseResponse<Boolean> from an OkHttp call. It
 * resumes with null instead on an IOException, a non-2xx status, or any exception while reading or
 * parsing the body.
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

internal class BooleanResponseCallbackAlt constructor(
    private val continuation: CancellableContinuation<BaseResponse<Boolean>?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val result: BaseResponse<Boolean>? = if (response.isSuccessful) {
            try {
                val body: String? = response.body?.string()
                // A null body becomes the empty string, for which Gson returns null.
                GsonHolder.gson.fromJson<BaseResponse<Boolean>>(body.orEmpty(), BooleanResponseTypeTokenAlt().type)
            } catch (e: Exception) {
                e.printStackTrace(); null
            }
        } else null

        // The isActive check skips resuming once the coroutine is no longer active, for example
        // after cancellation.
        if (!continuation.isActive) return
        continuation.resume(result)
    }

    private class BooleanResponseTypeTokenAlt : TypeToken<BaseResponse<Boolean>>()
}
