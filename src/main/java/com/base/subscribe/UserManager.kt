/*
 * Keeps the app's view of the signed-in user in step with PaySdk and a local preferences store.
 * Server reads (queryUser, updateUserInfo and the flow collector) build a UserInfo from a PaySdk
 * User plus the current subscription flag via createUserInfo. parseUserInfo then writes it as JSON
 * and as separate VIP keys. isForeverVip and vipExpireTimeTimestamp only see what the last such
 * write stored, while isLogin and isVip ask PaySdk directly. Callback variants launch on AppScopes
 * on the main dispatcher and hand results back there.
 */
package com.base.subscribe

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep

import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.login.ALiLoginActivity
import com.raltevo.simple.module.bind.BindAccountActivity
import com.google.gson.Gson
import com.tools.pay.PaySdk
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.User
import com.raltevo.simple.AppScopes
import com.raltevo.simple.CallbackExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import com.raltevo.simple.LogUtil
import com.raltevo.simple.RenewalStatusErrorCallback
import com.raltevo.simple.SpProvider
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

@Keep
object UserManager {
    private const val TAG = "UserManager"

    /**
     * Copies the User fields across one by one; isRenewal comes from the caller rather than from
     * User, so the same user can yield different UserInfo depending on subscription state.
     */
    internal fun createUserInfo(user: User, isRenewal: Boolean): UserInfo {
        return UserInfo().apply {
            this.id = user.id
            this.bizId = user.bizId
            this.name = user.name
            this.nickName = user.nickName
            this.avatar = user.avatar
            this.isVip = user.isVip
            this.isForeverVip = user.isForeverVip
            this.vipExpireTimeTimestamp = user.vipExpireTimeTimestamp
            this.paymentThirdPlatformUserId = user.paymentThirdPlatformUserId
            this.isRenewal = isRenewal
            this.openId = user.openId
            this.phoneNum = user.phoneNum
        }
    }

    /**
     * 在本地保存的用户信息
     */
    internal fun parseUserInfo(userInfo: UserInfo) {
        // sp 持久化用户数据
        val userInfoSp = SpProvider.userInfoSp()
        // The whole object is stored as JSON under key_user_info, the store getLocalUserInfo reads
        // back through SpProvider.
        val json = Gson().toJson(userInfo)
        LogUtil.debug("UserInfoSp", "sp-user:$json")
        userInfoSp.preferences.edit().putString("key_user_info", json).apply()
        // 解析vip相关信息
        SpProvider.userInfoSp().preferences.edit().putBoolean("key_vip_state", userInfo.isVip).apply()
        // Stored under key_vip_finish_at; vipExpireTimeTimestamp returns 0 when nothing has been
        // written yet.
        SpProvider.userInfoSp().preferences.edit().putLong("key_vip_finish_at", userInfo.vipExpireTimeTimestamp).apply()
        SpProvider.userInfoSp().preferences.edit().putBoolean("key_is_forever_vip", userInfo.isForeverVip).apply()
        // A null third-party id is written as an empty string.
        SpProvider.userInfoSp().preferences.edit()
            .putString("paymentThirdPlatformUserId", userInfo.paymentThirdPlatformUserId ?: "").apply()
    }

    /**
     * 从服务器端获取用户信息
     */
    fun fetchUserInfo(function: ((UserInfo?) -> Unit)? = null) {
        // No error callback is given to the handler here, unlike queryRenewalStatus(function).
        val context: CoroutineContext = CallbackExceptionHandler(CoroutineExceptionHandler.Key, null)
        AppScopes.scope().launch(context + Dispatchers.Main) {
            val userInfo = queryUser()
            // The callback receives null when PaySdk returns no user.
            function?.invoke(userInfo)
        }
    }

    /**
     * 返回本地保存的用户信息
     */
    fun getLocalUserInfo(): UserInfo? {
        return SpProvider.userInfoSp().getUserInfo()
    }

    /**
     * 是否是永久会员
     */
    fun isForeverVip(): Boolean {
        // Reads false before any user has been saved, or after logout has cleared the store.
        return SpProvider.userInfoSp().preferences.getBoolean("key_is_forever_vip", false)
    }

    /**
     * 判断是否已经登录
     */
    fun isLogin(): Boolean {
        // Asks PaySdk directly, so it does not depend on anything saved locally.
        return PaySdk.isLogin
    }

    /**
     * 判断是否是vip会员
     */
    fun isVip(): Boolean {
        // Comes from PaySdk, so it can differ from the stored key_vip_state until the next save.
        return PaySdk.isVip
    }

    /**
     * 退出登录
     */
    suspend fun logout(): Boolean {
        val logout = PaySdk.logout()
        if (logout) {
            LogUtil.debug(TAG, "logout success")
            // Clearing the whole user store resets isForeverVip to false and
            // vipExpireTimeTimestamp to 0.
            SpProvider.userInfoSp().preferences.edit().clear().apply()
        } else {
            LogUtil.debug(TAG, "logout failed")
        }
        return logout
    }

    /**
     * 监听用户流，每次收到用户时更新用户数据
     */
    suspend fun observerUserFlow(function: ((UserInfo?) -> Unit)? = null) {
        // collect does not return until the flow completes, so the caller's coroutine stays
        // suspended here; each emission starts its own coroutine in updateUserInfo.
        PaySdk.userFlow.collect { user ->
            updateUserInfo(user, function)
        }
    }

    /**
     * 检查续费状态
     * @param function 续费状态查询回调
     */
    fun queryRenewalStatus(function: ((Boolean) -> Unit)? = null) {
        val errorCallback = RenewalStatusErrorCallback(function)
        // The caller's callback is also handed to the exception handler through
        // RenewalStatusErrorCallback.
        val context: CoroutineContext = CallbackExceptionHandler(CoroutineExceptionHandler.Key, errorCallback)
        AppScopes.scope().launch(context + Dispatchers.Main) {
            val queryRenewalStatus = queryRenewalStatus()
            // Only a non-null SubscribeInfo with renewalStatus 1 counts as renewing; null or
            // another status, e.g. 0 or 2, gives false.
            val isRenewal = queryRenewalStatus != null && queryRenewalStatus.renewalStatus == 1
            function?.invoke(isRenewal)
        }
    }

    /**
     * 从服务器获取用户信息
     */
    suspend fun queryUser(): UserInfo? {
        val user = PaySdk.queryUser()
        // Subscription state is queried separately and stored as isRenewal on the result.
        val isOnSubscribe = PaySdk.isOnSubscribe()
        LogUtil.info(TAG, "userInfo:${user}, isSub:${isOnSubscribe}")
        if (user != null) {
            val userInfo = createUserInfo(user, isOnSubscribe)
            if (userInfo != null) {
                // 解析用户信息
                parseUserInfo(userInfo)
            }
            return userInfo
        } else {
            return null
        }
    }

    /**
     * 更新用户数据
     */
    fun updateUserInfo(user: User?, function: ((UserInfo?) -> Unit)? = null) {
        val context: CoroutineContext = CallbackExceptionHandler(CoroutineExceptionHandler.Key, null)
        AppScopes.scope().launch(context + Dispatchers.Main) {
            // Stays null for a null user, so the callback receives null and nothing is saved;
            // previously stored data is left as it was.
            var userInfo: UserInfo? = null
            if (user != null) {
                val isOnSub = PaySdk.isOnSubscribe()
                userInfo = createUserInfo(user, isOnSub)
                if (userInfo != null) {
                    // 解析用户信息
                    parseUserInfo(userInfo)
                }
            }
            function?.invoke(userInfo)
        }
    }

    /**
     * vip结束时间戳
     */
    fun vipExpireTimeTimestamp(): Long {
        return SpProvider.userInfoSp().preferences.getLong("key_vip_finish_at", 0L)
    }

    /**
     * 检查续费状态
     */
    suspend fun queryRenewalStatus(): SubscribeInfo? {
        // Returns PaySdk's result unchanged; a null result is mapped to false by
        // queryRenewalStatus(function).
        val queryRenewalStatus = PaySdk.querySubscribeInfo()
        return queryRenewalStatus
    }

    /**
     * Runs onLogin when a user is logged in; otherwise opens the login page.
     */
    fun showLoginWithUserState(context: Context, onLogin: () -> Unit) {
        if (isLogin()) {
            onLogin()
        } else {
            val intent = Intent(context, ALiLoginActivity::class.java)
            // Starting an activity from a non-Activity context, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Opens the account page (bound accounts, logout, account removal).
     */
    fun startUserSetting(activity: Activity) {
        // Launched within the given activity's task, so no extra flags are needed.
        activity.startActivity(Intent(activity, BindAccountActivity::class.java))
    }
}
