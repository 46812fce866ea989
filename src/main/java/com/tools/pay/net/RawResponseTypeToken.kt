/*
 * Captures BaseResponse<Any>, so Gson fills the result field with its default object mapping.
 */
package com.tools.pay.net

import com.google.gson.reflect.TypeToken

internal class RawResponseTypeToken : TypeToken<BaseResponse<Any>>()
