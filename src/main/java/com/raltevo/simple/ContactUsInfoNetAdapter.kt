/*
 * Fetches contact-us settings through a ContactUsApi that is created from the shared Retrofit
 * instance on first use.
 */
package com.raltevo.simple

import com.raltevo.simple.bean.ContactUsInfoBean
import com.raltevo.simple.bean.TranslatorVipWrapper

/**
 * @Description 联系我们配置信息数据请求处理类。
 */
class ContactUsInfoNetAdapter {

    @JvmField
    var api: ContactUsApi? = null

    suspend fun fetchContactUsInfo(): ContactUsInfoBean? {
        if (api == null) {
            api = NetworkServiceLocator.instance.retrofitInstance.create(ContactUsApi::class.java)
        }
        // A null response returns null at once.
        val apiRes = api?.getContactUsInfo() ?: return null
        // A result counts only if the HTTP call succeeds and its wrapper's isSuccessful is also
        // true. Every other case, including error results, ends in null.
        if (ApiResultUtils.isSuccess(apiRes)) {
            val successRes = (apiRes as ApiResult.SuccessResult<TranslatorVipWrapper<ContactUsInfoBean>>).data
            return if (successRes.isSuccessful) {
                successRes.result
            } else {
                val ret = successRes.ret
                null
            }
        } else {
            if (apiRes is ApiResult.ErrorResult.ExceptionResult) {
                val exception = apiRes.exception
            }
            if (apiRes is ApiResult.ErrorResult.HttpErrorResult) {
                val error = apiRes.error
            }
        }
        return null
    }
}
