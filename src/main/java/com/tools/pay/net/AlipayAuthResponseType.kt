/*
 * Keeps the generic type BaseResponse<AlipayAuthInfo> at runtime so Gson can parse it.
 */
package com.tools.pay.net

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.AlipayAuthInfo

internal class AlipayAuthResponseType : TypeToken<BaseResponse<AlipayAuthInfo>>()
