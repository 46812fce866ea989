/*
 * Keeps the generic type BaseResponse<User> at runtime for login's parsing.
 */
package com.tools.pay.net

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.User

internal class UserResponseType : TypeToken<BaseResponse<User>>()
