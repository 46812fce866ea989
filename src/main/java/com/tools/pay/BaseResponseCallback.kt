/*
 * Bridges an OkHttp asynchronous call into a suspended coroutine. A network failure resumes the
 * continuation with null. A response resumes it with the body parsed by Gson as BaseResponse<Any>,
 * or with null when the status is not successful or parsing throws.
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

class BaseResponseCallback(private val continuation: CancellableContinuation<BaseResponse<Any>?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        var baseResponse: BaseResponse<Any>? = null
        if (response.isSuccessful) {
            try {
                val body = response.body?.string() ?: ""
                baseResponse = GSON.fromJson<BaseResponse<Any>>(body, object : TypeToken<BaseResponse<Any>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Resumes only while the waiting coroutine is still active, so a cancelled one is left
        // alone.
        if (continuation.isActive) {
            continuation.resume(baseResponse)
        }
    }
}
