package com.tools.pay

import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest

/**
 * 应用信息：版本名缓存、渠道、安装检查、摘要
 */
internal object AppInfo {
    /** Filled by PayService.getAppVersion on first use. */
    var versionName: String? = null

    /** MD5 of the text as lower-case hex. */
    fun digest(text: String): String {
        val bytes = MessageDigest.getInstance("MD5").digest(text.toByteArray())
        return bytes.joinToString("") { "%02x".format(it) }
    }

    /** The UMENG_CHANNEL meta-data of the app, or "" when absent. */
    fun getChannel(context: Context): String = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("UMENG_CHANNEL")?.toString() ?: ""
    } catch (e: Exception) {
        ""
    }

    @JvmStatic
    fun isInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
