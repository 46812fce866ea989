package com.raltevo.simple

import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Phone-login backend (PhoneLoginHelper.mRetrofit): send an SMS code to a number, then check the
 * code the user typed. Both answer with the `message.code` / `messageInfo` envelope.
 */
interface OneKeyLoginApi {

    /**
     * Suspend functions, so call them from a coroutine. Network and HTTP errors surface as
     * exceptions, not as a result bean.
     */
    @POST("phone/login/sendCode")
    suspend fun sendCode(
        @Query("pkg") pkg: String,
        @Query("tk") tk: String,
        @Query("os") os: String,
        @Query("type") type: Int,
        @Body body: OneKeyLoginRequestBean
    ): OneKeyLoginResultBean

    @POST("phone/login/checkVerifyCode")
    suspend fun checkVerifyCode(
        @Query("pkg") pkg: String,
        @Query("tk") tk: String,
        @Query("os") os: String,
        @Query("type") type: Int,
        @Body body: OneKeyLoginRequestBean
    ): OneKeyLoginResultBean
}
