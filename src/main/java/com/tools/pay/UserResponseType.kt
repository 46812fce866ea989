/*
 * Captures BaseResponse<User> as a full generic type, so Gson can deserialize it at runtime.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.User
import com.tools.pay.net.BaseResponse

internal class UserResponseType : TypeToken<BaseResponse<User>>()
