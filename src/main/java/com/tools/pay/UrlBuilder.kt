package com.tools.pay

import com.tools.pay.net.Request

/**
 * 拼出支付后台接口地址：baseUrl + path
 */
internal object UrlBuilder {
    fun buildUrl(request: Request, sb: StringBuilder, path: String): String {
        request.buildApiUrl(sb, path)
        return sb.toString()
    }

    fun build(request: Request, sb: StringBuilder, path: String): String = buildUrl(request, sb, path)
}
