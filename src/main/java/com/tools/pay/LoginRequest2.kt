/*
 * Suspend task that posts a login request, stores the returned user in the shared reference and
 * copies its fields into PreferenceStore; it yields Unit when a user was obtained and null
 * otherwise, so callers can tell a failed login apart.
 */
package com.tools.pay

import com.tools.pay.entity.User
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference
import okhttp3.internal.EMPTY_REQUEST

class LoginRequest2(
    private val userRef: AtomicReference<User?>
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(coroutineScope: CoroutineScope): Unit? {
        val url = UrlBuilder.build(Request, java.lang.StringBuilder(), "/api/v2/user/login")

        val request = okhttp3.Request.Builder()
            .url(url)
            .header("Register", "true")
            .post(EMPTY_REQUEST)
            .build()
        // Any exception from the call or from parsing becomes a null result, so the reference is
        // cleared instead of the error propagating.
        val result = try {
            val response = Request.getClient().newCall(request).execute()
            // A failed HTTP status gives an empty body; the parsed response then has no success
            // set, so nothing is marked as registered.
            val body = if (response.isSuccessful) response.body?.string().orEmpty() else ""
            val parsed = GsonHolder.get().fromJson<BaseResponse<User>>(body, UserResponseType().type)
            if (parsed?.isSuccess == true) {
                PreferenceStore.hasRegister = true
                PreferenceStore.isNewUser = parsed.result?.isNewUser == true
            }
            parsed?.result
        } catch (e: Exception) {
            null
        }
        userRef.set(result)
        val user = userRef.get()
        if (user != null) {
            PayService.userState.emit(user)
            PreferenceStore.userId = user.id
            PreferenceStore.isVip = user.isVip
            // Login counts as true only when a non-blank third-party payment user id is present.
            PreferenceStore.isLogin = !user.paymentThirdPlatformUserId.isNullOrBlank()
            return Unit
        }
        return null
    }
}
