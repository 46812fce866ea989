/*
 * Captures BaseResponse<PayOrderStatus> so Gson parses the result field as an order status.
 */
package com.tools.pay.net

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.PayOrderStatus

internal class PayOrderStatusTypeToken : TypeToken<BaseResponse<PayOrderStatus>>()
