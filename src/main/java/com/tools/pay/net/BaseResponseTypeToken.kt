/*
 * Captures the generic type BaseResponse<Any> so Gson can deserialize into it.
 */
package com.tools.pay.net

import com.google.gson.reflect.TypeToken

internal class BaseResponseTypeToken : TypeToken<BaseResponse<Any>>()
