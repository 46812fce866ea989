/*
 * Captures BaseResponse<SubscribeInfo> so Gson can read the result field as subscription info.
 */
package com.tools.pay.net

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.SubscribeInfo

internal class SubscribeInfoTypeToken : TypeToken<BaseResponse<SubscribeInfo>>()
