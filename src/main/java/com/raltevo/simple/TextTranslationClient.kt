/*
 * Sends one text-translation request through an API created on first use, and reports the outcome
 * only through the two callbacks. A successful reply gives the first translation paired with the
 * original content. A missing result, an empty list, an exception, an HTTP error or a null
 * response each end in onError with a code and message.
 */
package com.raltevo.simple

import com.raltevo.simple.ResultMessages.NET_ERROR
import com.raltevo.simple.ResultMessages.NET_EXCEPTION
import com.raltevo.simple.ResultMessages.TRANS_CONTENT_NULL
import com.raltevo.simple.ResultMessages.UNKNOWN
import com.raltevo.simple.bean.TextTranslatorBean
import com.raltevo.simple.bean.TextTranslatorRequestBody
import com.raltevo.simple.bean.TextTranslatorRequestParams

class TextTranslationClient() {

    /**
     * Created from the shared Retrofit instance on the first translate call, then reused.
     */
    private var api: TranslatorApi? = null

    suspend fun translate(params: TextTranslatorRequestParams,
                                  onSuccess: (TextTranslatorBean) -> Unit,
                                  onError: (code:Int, message: String) -> Unit) {
        if (api == null) {
            api = NetworkServiceLocator.instance.retrofitInstance.create(TranslatorApi::class.java)
        }
        val response = api?.translate(
            TextTranslatorRequestBody(
                source = params.sourceCode,
                target = params.targetCode,
                q = params.content
            )
        )
        if (response != null) {
            if (response.isSuccess()) {
                val result = response.data
                // A success with no result object, or with an empty translation list, reports -1
                // with the null-content message.
                if (result.result == null) {
                     onError(-1, TRANS_CONTENT_NULL)
                     return
                }
                if (result.result.translations.isNotEmpty()){
                    val firstOrNull = result.result.translations.first()
                    onSuccess(
                            TextTranslatorBean(
                                targetContent = firstOrNull.translatedText,
                                sourceContent = params.content
                            )
                    )
                }else{
                     onError(-1, TRANS_CONTENT_NULL)
                }
            } else if (response is ApiResult.ErrorResult.ExceptionResult) {
                response.report()
                val exception = response.exception
                // Only HttpStatusException supplies its own code and message; any other exception
                // becomes -1 with the network-exception message.
                if (exception is HttpStatusException) {
                    onError(exception.code, exception.message ?: "")
                } else onError(-1, NET_EXCEPTION)

            }
            // An HTTP error result reports its numeric status code with the network-error message.
            if (response is ApiResult.ErrorResult.HttpErrorResult) {
                response.report()
                onError(response.code.value.toInt(), NET_ERROR)
            }
        } else {
            onError(-1, UNKNOWN)
        }
    }

}
