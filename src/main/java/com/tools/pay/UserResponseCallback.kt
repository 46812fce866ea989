/*
 * Bridges an OkHttp callback to a suspended coroutine and resumes it with the parsed User or null.
 * Network failures, unsuccessful status codes, empty bodies and parse errors all produce null
 * instead of an exception. The isActive checks skip resuming a continuation that has already been
 * cancelled or completed.
 */
package com.tools.pay

import com.tools.pay.entity.User
import com.tools.pay.net.BaseResponse
import kotlinx.coroutines.CancellableContinuation
import java.io.IOException
import kotlin.coroutines.resume
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class UserResponseCallback (private val continuation: CancellableContinuation<User?>,
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // The body is read only on success; any other response becomes an empty string, which
        // yields a null user.
        val resp = if (response.isSuccessful) response.body?.string().orEmpty() else ""
        val user =
            if (resp.isNotEmpty()) {
                try {
                    // If the parsed response or its result is null, or the result is not a User,
                    // the safe cast gives null.
                    GsonHolder.gson()
                        .fromJson<BaseResponse<User>?>(resp, UserResponseType().type)?.result as? User
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
        if (continuation.isActive) {
            continuation.resume(user)
        }
    }
}
