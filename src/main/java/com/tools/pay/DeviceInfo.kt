package com.tools.pay

/**
 * 请求所带的设备与版本信息
 */
internal object DeviceInfo {
    fun token(): String = PayService.getDeviceId()

    fun versionName(): String = PayService.getAppVersion()
}
