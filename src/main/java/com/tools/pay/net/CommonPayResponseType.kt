/*
 * Keeps the generic type BaseResponse<CommonPayReq> at runtime for Gson parsing.
 */
package com.tools.pay.net

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.CommonPayReq

internal class CommonPayResponseType : TypeToken<BaseResponse<CommonPayReq>>()
