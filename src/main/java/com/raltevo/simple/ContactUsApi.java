/*
 * Retrofit service whose methods take a Continuation in suspend style: one fetches contact info,
 * and the other streams a body from a full URL given at call time.
 */
package com.raltevo.simple;

import com.raltevo.simple.bean.ContactUsInfoBean;
import com.raltevo.simple.bean.TranslatorVipWrapper;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ContactUsApi {

    @Headers("MyNewBaseUrlName:xdplt")
    @GET("/contact_us/info")
    Object getContactUsInfo(Continuation<? super ApiResult<TranslatorVipWrapper<ContactUsInfoBean>>> continuation);

    @GET
    @Streaming
    Object downloadUrl(@Url String str, Continuation<? super ResponseBody> continuation);
}
