/*
 * Keeps the generic type BaseResponse<Any> at runtime for Gson parsing.
 */
package com.tools.pay.net

import com.google.gson.reflect.TypeToken

internal class BaseResponseType : TypeToken<BaseResponse<Any>>()
