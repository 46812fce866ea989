/*
 * Turns the asynchronous answer to the auth-parameter request into the AlipayAuthInfo that a
 * suspended caller is waiting for, or into null. A failed call, a non-2xx status, an unreadable
 * body, a parse exception, or a result of another type all end in null. Errors are printed first.
 */
package com.tools.pay.net

import com.tools.pay.GsonHolder
import com.tools.pay.entity.AlipayAuthInfo
import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class AlipayAuthCallback(private val continuation: CancellableContinuation<AlipayAuthInfo?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resumeWith(kotlin.Result.success(null))
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val resp = if (response.isSuccessful) {
            Request.readBody(response)
        } else ""
        // Request.readBody returns "" both for a non-2xx status and for a failed read, so this
        // check keeps Gson from running in either case.
        val result = if (resp.isNotEmpty()) {
            try {
                (GsonHolder.gson.fromJson<BaseResponse<AlipayAuthInfo>>(resp, AlipayAuthResponseType().type))?.result as? AlipayAuthInfo
            } catch (e:Exception) {
                e.printStackTrace()
                null
            }
        } else null
        // The continuation is resumed only while it is still active, so a caller that was
        // cancelled gets no value.
        if (continuation.isActive) {
            continuation.resumeWith(kotlin.Result.success(result))
        }
    }

}
