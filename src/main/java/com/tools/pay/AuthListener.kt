package com.tools.pay

/**
 * 第三方授权/登录回调的公共部分
 */
interface AuthListener {
    fun onStart() {}

    /**
     * @param errorCode 错误码
     * @param errorMessage 服务端或 SDK 给出的原始信息
     * @param errorMsgToDisplay 可展示给用户的提示
     */
    fun onError(errorCode: Int, errorMessage: String, errorMsgToDisplay: String)
}
