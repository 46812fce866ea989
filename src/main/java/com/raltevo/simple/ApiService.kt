package com.raltevo.simple

import com.raltevo.simple.bean.DocTransBean
import com.raltevo.simple.bean.DocTransQueryBean
import com.raltevo.simple.bean.DocUploadFileInfo
import com.raltevo.simple.bean.TranslatorVipWrapper
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/** The translation server's member API (header "xdplt"): text, document upload, submit and status. */
interface ApiService {

    /**
     * Every call here sends the same base-URL header value, xdplt.
     */
    @Headers("MyNewBaseUrlName:xdplt")
    @FormUrlEncoded
    @POST("/translate/vip_text")
    suspend fun translate(@Field("q") text: String): TranslatorVipWrapper<String>

    @Headers("MyNewBaseUrlName:xdplt")
    @Multipart
    @POST("/document/upload")
    suspend fun uploadDocument(@Part file: MultipartBody.Part): TranslatorVipWrapper<DocUploadFileInfo>

    /**
     * The only call returning ApiResult: HTTP errors and exceptions come back as values instead of
     * being thrown.
     */
    @Headers("MyNewBaseUrlName:xdplt")
    @POST("/document/submit")
    suspend fun submitTranslation(@Body params: Map<String, String>): ApiResult<TranslatorVipWrapper<DocTransBean>>

    /** The state of a submitted document translation, by the flow number submit gave. */
    @Headers("MyNewBaseUrlName:xdplt")
    @GET("/doc/query")
    suspend fun queryStatus(@Query("flowNumber") flowNumber: String): TranslatorVipWrapper<DocTransQueryBean>
}
