/*
 * Creates a server order for the request's SKU and hands it to Alipay: orders that only need
 * signing open the sign page, and all other orders launch AliPayLauncher in the activity's scope.
 */
package com.tools.pay

import com.tools.pay.net.Request
import com.tools.pay.platform.PayCallback
import com.tools.pay.platform.PayRequest
import com.raltevo.simple.CoroutineLauncher

internal suspend fun skuPayOrder(request: PayRequest, callback: PayCallback) {
  val id = request.sku.id
  val order = Request.createSkuPayOrder(id, request.customData, request.userName)
  val signData = order?.aliPayParams
  // Failure codes are -3 for no order or empty Alipay params, -99 for no activity, and -10 when
  // isAppInstalled(1) is false.
  if (order == null || signData.isNullOrEmpty()) {
    callback.onFail(-3)
    return
  }
  val activity = request.activity
  if (activity == null) {
    callback.onFail(-99)
    return
  }
  if (order.isOnlySign) {
    if (!PaySdk.isAppInstalled(1)) {
      callback.onFail(-10)
      return
    }
    AlipayPlatform.run {
      payCallback = callback
      openSignPage(activity, order.payOrderId, signData)
    }
  } else {
    AlipayPlatform.payCallback = callback
    CoroutineLauncher.launch(PayService.scopeOf(activity)) { AliPayLauncher(activity, signData)() }
  }
}
