package com.tools.pay

import com.google.gson.annotations.SerializedName
import com.tools.pay.net.Message

/**
 * 接口返回的公共部分：message{code, messageInfo, serverTime}
 */
open class ApiResponse {
    @SerializedName("message")
    var message: Message? = null
}
