/*
 * Connects an OkHttp callback to a suspended caller that expects a BaseResponse<Any>. A network
 * failure resumes with null. A response is parsed with the generic type from BaseResponseType, and
 * the caller gets the object or null if parsing throws. On a non-2xx status the body becomes an
 * empty string, and Gson parses that to null. The caller is resumed only while it is still active.
 */
package com.tools.pay.net

import com.tools.pay.GsonHolder
import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class BaseResponseCallback(private val continuation: CancellableContinuation<BaseResponse<Any>?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) {
            continuation.resumeWith(kotlin.Result.success(null))
        }
    }
    override fun onResponse(call: Call, response: Response) {
        val resp = if (response.isSuccessful) {
            response.body?.string() ?: ""
        } else ""
        val result = try {
            GsonHolder.gson.fromJson<BaseResponse<Any>>(resp, BaseResponseType().type)
        } catch (e:Exception) {
            e.printStackTrace()
            null
        }
        if (!continuation.isActive) return
        continuation.resumeWith(kotlin.Result.success(result))
    }
}
