/*
 * Calls the Alipay SDK's payV2, stores the returned resultStatus for the caller and reports one
 * analytics event per payment, with any error message parsed from the result JSON.
 */
package com.tools.pay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.tools.pay.utils.Logger
import kotlin.jvm.internal.Ref

class AliPayTask(private val activity: Activity, private val orderInfo: String,
                 private val resultRef: Ref.ObjectRef<String>) {

    suspend operator fun invoke() {
        // Any exception from the SDK or from reporting is swallowed, so the caller sees whatever
        // status was stored before it.
        runCatching {
            val pastTask = PayTask(activity)
            val result = pastTask.payV2(orderInfo, true)
            Logger.d("aliPay result $result")
            // A missing status becomes "", which falls into the failure branch.
            val resultStatus = result["resultStatus"] ?: ""
            resultRef.element = resultStatus
            val eventName: String
            val errorInfo = mutableMapOf<String, String>()
            if (resultStatus == "9000") {
                // 成功
                eventName = "pay_ali_suc"
            } else if (resultStatus == "6001") {
                // 用户取消
                eventName = "pay_ali_cancel"
            } else {
                // 失败
                var errorCode = ""
                // A parsing error here only loses the detail, and the event name then falls back
                // to the status code.
                runCatching {
                    val resultString = result["result"]
                    if (resultString != null) {
                        val jsonObject = GsonHolder.gson().fromJson(resultString, JsonObject::class.java)
                        val payResponse = jsonObject.getAsJsonObject("alipay_trade_app_pay_response")
                        // a missing field aborts the parsing; an unreadable value falls back to ""
                        val codeElement: JsonElement = payResponse["code"]
                        errorCode = try { codeElement.asString } catch (e: Exception) { "" }
                        val msgElement: JsonElement = payResponse["msg"]
                        val msg = try { msgElement.asString } catch (e: Exception) { "" }
                        errorInfo["msg"] = msg
                    }
                }
                // For example, status 4000 with a parsed code 40004 gives pay_ali_fail_40004, and
                // without a parsed code it gives pay_ali_fail_4000.
                eventName = "pay_ali_fail_${errorCode.ifEmpty { resultStatus }}"
            }
            // An empty map is sent as null, so success and cancel events carry no extra data.
            Reporter.onEvent(eventName, errorInfo.ifEmpty { null })
        }
    }

}
