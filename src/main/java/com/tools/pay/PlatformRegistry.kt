package com.tools.pay

import com.tools.pay.platform.IPlatform

/**
 * 已注册的支付平台，key 为支付渠道
 */
internal object PlatformRegistry {
    val platforms: MutableMap<Int, IPlatform?> = mutableMapOf()
}
