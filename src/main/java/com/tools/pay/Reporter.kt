/*
 * Sends a tracked event with copied params only when the reporting check passes for the current
 * user, adding a zero payment amount and a currency; otherwise the event is dropped.
 */
package com.tools.pay

import com.report.sdk.ReportDispatcher
import com.raltevo.simple.AppConfig
import com.raltevo.simple.ShowReportChecker

object Reporter {

    /**
     * [eventKey]自定义事件id
     * [params]事件数值
     */
    fun onEvent(eventKey: String, params: Map<String, Any>? = null) {
        val finalParams = HashMap<String, Any>()
        params?.let { finalParams.putAll(it) }
        if (ShowReportChecker.check(AppConfig.appContext, AppConfig.loginInfo?.userId)) {
            finalParams["paymentAmount"] = 0.0
            // If the currency code is neither CNY nor USD, paymentCurrency is left unset.
            when (AppConfig.currencyCode) {
                AppConfig.CurrencyCode.CNY -> {
                    finalParams["paymentCurrency"] = "CNY"
                }
                AppConfig.CurrencyCode.USD -> {
                    finalParams["paymentCurrency"] = "USD"
                }
            }
            ReportDispatcher.enqueueEvent(eventKey, System.currentTimeMillis(), finalParams)
            AppConfig.report("xh_paid", null, false)
        }

    }
}
