package com.tools.pay

import android.net.Uri
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 给支付后台的每个请求加上设备、应用与业务用户信息
 */
internal class ApiInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header("tk", PayService.getDeviceId())
            .header("appvn", Uri.encode(PayService.getAppVersion()))
            .header("pkg", PaySdk.context.packageName)
            .header("lang", Locale.getDefault().language)
        PaySdk.userId?.let { builder.header("uid", it) }
        businessUserId?.let { builder.header("businessUserId", Uri.encode(it)) }
        return chain.proceed(builder.build())
    }

    companion object {
        /** 业务方的用户 ID，见 PaySdk.setBusinessUserId */
        var businessUserId: String? = null
            get() = field ?: PreferenceStore.businessUserId
    }
}
