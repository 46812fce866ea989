package com.raltevo.simple

import com.raltevo.simple.bean.LanguagesBean
import com.raltevo.simple.bean.TextTranslatorRequestBody
import com.raltevo.simple.bean.TranslatorResultBean
import com.raltevo.simple.bean.TranslatorWrapper
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The translation API: text translation and the list of languages it offers. */
interface TranslatorApi {

    /**
     * The paths start with '/', so Retrofit resolves them from the host root and drops any path in
     * the base URL.
     */
    @POST("/translate/text")
    suspend fun translate(@Body body: TextTranslatorRequestBody): ApiResult<TranslatorWrapper<TranslatorResultBean>>

    @GET("/translate/languages")
    suspend fun getLanguages(@Query("sign") sign: String): ApiResult<TranslatorWrapper<LanguagesBean>>
}
