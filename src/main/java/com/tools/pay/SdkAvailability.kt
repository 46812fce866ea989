package com.tools.pay

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * 支付服务只在应用主进程里启动（推送等 SDK 会另起进程）
 */
internal object SdkAvailability {
    fun check(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return true
        val name = am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
            ?: return true
        return name == context.packageName
    }
}
