package com.tools.pay

/**
 * Settings read by PaySdk; environment defaults to Production, and only SandBox changes the coin
 * API host.
 */
data class PayConfig(
    val logEnable: Boolean = false,
    val environment: Env? = Production,
    val baseUrl: String? = null,
    /**
     * AntiFraud is no longer initialized by the PaySdk.
     * Apps are required to perform the initialization themselves.
     */
    @Deprecated("AntiFraud is no longer initialized by the PaySdk. Apps are required to perform the initialization themselves.")
    val initAntiFraud: Boolean = false,
    val uiBridge: UIBridge? = null,
    val pushConfig: PushConfig? = null,
    val deviceToken: String? = null,
    val appVersionName: String? = null,
    val oaid: String? = null,
)
