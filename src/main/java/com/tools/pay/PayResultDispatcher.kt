/*
 * Maps the stored Alipay status to the platform callback: 9000 succeeds, 6001 fails with -2, and
 * anything else fails with -1.
 */
package com.tools.pay

import com.tools.pay.platform.PayCallback
import kotlin.jvm.internal.Ref

class PayResultDispatcher(private val resultRef: Ref.ObjectRef<String>) {

    suspend operator fun invoke() {
        // The callback is cleared afterwards, so a later result cannot reach it.
        when (resultRef.element) {
            "9000" -> AlipayPlatform.payCallback?.onSuccess()
            // -2 取消
            // -1 失败
            "6001" -> AlipayPlatform.payCallback?.onFail(-2)
            else -> AlipayPlatform.payCallback?.onFail(-1)
        }
        // 重置状态
        AlipayPlatform.payCallback = null
    }

}
