package com.raltevo.simple

import android.content.Context
import java.util.UUID

/**
 * This install's open id for the document service: made once, kept in the app's preferences.
 * [renew] replaces it with a new one.
 */
object OpenIdUtil {
    private const val KEY_OPEN_ID = "doc_open_id"

    @JvmStatic
    fun getOpenId(context: Context, renew: Boolean): String {
        val prefs = context.applicationContext.getSharedPreferences("open_id", Context.MODE_PRIVATE)
        val saved = prefs.getString(KEY_OPEN_ID, null)
        // An empty saved value counts as missing, so a new id is made and stored.
        if (!renew && !saved.isNullOrEmpty()) {
            return saved
        }
        // 32 lowercase hex characters: the 36-character UUID text minus its four hyphens.
        val openId = UUID.randomUUID().toString().replace("-", "")
        prefs.edit().putString(KEY_OPEN_ID, openId).apply()
        return openId
    }
}
