/*
 * Resumes a suspended order-status query with the PayOrderStatus taken from the result field of
 * the response envelope, or with null. Network failures, unsuccessful HTTP codes, empty bodies and
 * parse errors all give null. Network and parse failures also print their stack trace.
 */
package com.tools.pay.net

import com.tools.pay.GsonHolder
import com.tools.pay.entity.PayOrderStatus
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class PayOrderStatusCallback(private val continuation: CancellableContinuation<PayOrderStatus?>) :
    Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        val json = if (response.isSuccessful) response.body?.string() ?: "" else ""
        // An empty string skips Gson entirely. A result that is not a PayOrderStatus becomes null
        // through the safe cast.
        val status: PayOrderStatus? = if (json.isNotEmpty()) {
            try {
                //反序列化查询到的订单状态
                GsonHolder.gson.fromJson<BaseResponse<PayOrderStatus>?>(
                    json, PayOrderStatusTypeToken().type
                )?.result as? PayOrderStatus
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null
        if (continuation.isActive) continuation.resume(status)
    }
}
