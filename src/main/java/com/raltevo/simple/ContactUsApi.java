package com.raltevo.simple;

import com.raltevo.simple.bean.ContactUsInfoBean;
import com.raltevo.simple.bean.TranslatorVipWrapper;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

public interface ContactUsApi {

    /**
     * The Continuation parameter makes these suspend calls; this header is sent with every contact
     * request.
     */
    @RequestHeaders("MyNewBaseUrlName:xdplt")
    @HttpGet("/contact_us/info")
    Object getContactUsInfo(Continuation<? super HttpResponse<TranslatorVipWrapper<ContactUsInfoBean>>> continuation);

    /**
     * No fixed path: the argument supplies the whole address, and the body comes back as
     * ResponseBody.
     */
    @HttpGet
    @StreamingResponse
    Object downloadUrl(@DynamicUrl String str, Continuation<? super ResponseBody> continuation);
}
