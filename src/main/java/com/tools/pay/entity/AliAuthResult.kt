package com.tools.pay.entity

/**
 * 支付宝授权结果：由 AuthTask.authV2 返回的 map 解析而来。
 * result 形如 "success=true&auth_code=xxx&result_code=200&..."。
 *
 * @param removeBrackets 为 true 时去掉 result 各项值外层的引号和花括号
 */
class AliAuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")

    /** resultStatus 的数值，"9000" 为成功 */
    val code: Int? = resultStatus?.toIntOrNull()

    val message: String? = memo

    val authCode: String?

    val resultCode: String

    init {
        val fields = result.orEmpty().split("&").mapNotNull {
            val index = it.indexOf('=')
            if (index <= 0) null else it.substring(0, index) to it.substring(index + 1)
        }.associate { (key, value) -> key to if (removeBrackets) value.trim('"', '{', '}') else value }
        authCode = fields["auth_code"]
        resultCode = fields["result_code"].orEmpty()
    }

    override fun toString(): String =
        "AliAuthResult(resultStatus=$resultStatus, result=$result, memo=$memo)"
}
