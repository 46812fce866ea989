package com.raltevo.simple

import android.text.TextUtils
import com.base.subscribe.bean.UserInfo
import com.google.gson.Gson

/**
 * The subscription kit's user store: UserManager writes the user as JSON under "key_user_info"
 * plus the VIP keys ("key_vip_state", "key_vip_finish_at", "key_is_forever_vip").
 */
class AppSingleton private constructor() : BasePrefs(0) {

    /**
     * UserManager's keys live in this file, so renaming it loses the saved user and the VIP state.
     */
    override fun getPreferenceName(): String = "sp_sub_user_info"

    /**
     * The saved user, or null when none is saved or the JSON cannot be read.
     */
    fun getUserInfo(): UserInfo? {
        val json = preferences.getString("key_user_info", null)
        if (TextUtils.isEmpty(json)) {
            return null
        }
        // JSON that is malformed or no longer fits UserInfo is treated like no saved user instead
        // of throwing.
        return try {
            Gson().fromJson(json, UserInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        /**
         * Created on first access. lazy's default mode is synchronized, so the process gets one
         * instance.
         */
        @JvmField
        val lazyInstance: Lazy<AppSingleton> = lazy { AppSingleton() }
    }
}
