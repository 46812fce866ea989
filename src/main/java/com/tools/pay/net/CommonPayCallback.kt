/*
 * Resumes a suspended pay-order request with the CommonPayReq held in the result field of the
 * server's BaseResponse, or with null. Only a 2xx body read through Request.readBody is parsed. An
 * empty body, a failed call, a parse exception, or a result that is not a CommonPayReq all give
 * null. Errors are printed, and the caller is resumed only while still active.
 */
package com.tools.pay.net

import com.tools.pay.GsonHolder
import com.tools.pay.entity.CommonPayReq
import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class CommonPayCallback(private val continuation: CancellableContinuation<CommonPayReq?>) : Callback {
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
        val result = if (resp.isNotEmpty()) {
            try {
                (GsonHolder.gson.fromJson<BaseResponse<CommonPayReq>>(resp,
                    CommonPayResponseType().type))?.result as? CommonPayReq
            } catch (e:Exception) {
                e.printStackTrace()
                null
            }
        } else null
        if (continuation.isActive) {
            continuation.resumeWith(kotlin.Result.success(result))
        }
    }

}
