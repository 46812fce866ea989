package com.youdao.ydasr.asrengine.model

/**
 * Messages for the result codes of the Netease recognition reply. The codes are the ones listed
 * in [AsrResultCode]; an unknown or null code gets the message of INTERNAL_OTHER_FAILED.
 */
object NeteaseResultCode {
    @JvmStatic
    fun getMsg(code: String?): String = AsrResultCode.getEnumByCode(code).des
}
