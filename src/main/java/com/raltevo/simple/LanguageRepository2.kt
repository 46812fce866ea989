/*
 * Fetches the language list through a TranslatorApi created lazily from the shared Retrofit
 * instance, stores it in LanguageHelper and reports to an optional callback. A null result reports
 * onEmpty, a failed result onError, and a success passes the languages to setLanguages, onSuccess
 * and setAllLanguages in that order.
 */
package com.raltevo.simple

import com.raltevo.simple.bean.Language
import com.raltevo.simple.bean.LanguagesBean
import com.raltevo.simple.bean.TranslatorWrapper

class LanguageRepository2 {
    var apiService: TranslatorApi? = null

    suspend fun fetchLanguages(sign: String, callback: LanguageFetchCallback?) {
        // Created on the first call and reused on later calls.
        if (apiService == null) {
            apiService = NetworkServiceLocator.instance.retrofitInstance.create(
                TranslatorApi::class.java)
        }
        val result = apiService?.getLanguages(sign)
        if (result == null) {
            callback?.onEmpty()
            return
        }
        if (!result.isSuccess()) {
            callback?.onError()
            if (result is ApiResult.ErrorResult.ExceptionResult) {
                result.exception
            }
            if (result is ApiResult.ErrorResult.HttpErrorResult) {
                result.error
            }
            return
        }
        // Reached only after isSuccess() returned true; the cast throws ClassCastException if the
        // result is another ApiResult type.
        val languagesBean =
            (result as ApiResult.SuccessResult<TranslatorWrapper<LanguagesBean>>).data.result
        languagesBean.languages.toString()
        LanguageHelper.getInstance().setLanguages(languagesBean.languages)
        // setLanguages runs before onSuccess, so the callback sees LanguageHelper already updated;
        // setAllLanguages runs only after the callback returns.
        callback?.onSuccess(languagesBean.languages)
        LanguageHelper.getInstance()
            .setAllLanguages(languagesBean.languages)
    }

    interface LanguageFetchCallback {
        fun onSuccess(languages: List<Language>)
        fun onError()
        fun onEmpty()
    }
}
