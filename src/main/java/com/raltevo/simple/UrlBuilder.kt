package com.raltevo.simple

import android.content.Context
import android.net.Uri
import java.util.Locale

/**
 * 给上报地址加上公共参数：包名、版本名、语言
 */
object UrlBuilder {
    @JvmStatic
    fun build(context: Context?, url: String): String {
        // Without a context the URL goes out unchanged; an unreadable version name becomes an
        // empty appvn.
        if (context == null) return url
        val versionName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        } catch (e: Exception) {
            ""
        }
        return Uri.parse(url).buildUpon()
            .appendQueryParameter("pkg", context.packageName)
            .appendQueryParameter("appvn", versionName)
            .appendQueryParameter("lang", Locale.getDefault().language)
            .build()
            .toString()
    }
}
