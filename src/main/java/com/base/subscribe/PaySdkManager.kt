/*
 * Wraps PaySdk in one singleton so callers can use Huawei and Honor login, the HMS Core check and
 * the subscription page only when PayUtils reports the platform as supported, while the force
 * variants skip that check. It turns Sku price fields into display strings through
 * AppUtils.changeF2Y and hands them to callbacks. perLoadProduct fetches each page's Sku list and
 * caches it in SkuDataHolder, which the clear methods empty again. querySubscribeInfo asks several
 * payment channels at the same time and keeps the first active renewal.
 */
package com.base.subscribe

import android.app.Activity
import androidx.annotation.Keep
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.platform.checkHMSCore
import com.tools.pay.platform.loginHonor
import com.tools.pay.platform.loginHuawei
import com.tools.pay.platform.openHuaweiSubscriptionPage
import com.tools.pay.platform.queryHonorOwnedPurchases
import com.tools.pay.platform.queryHuaweiOwnedPurchases
import com.tools.pay.utils.PayUtils
import com.raltevo.simple.AppUtils
import com.raltevo.simple.BasePrefs
import com.raltevo.simple.Logger2 as Logger
import com.raltevo.simple.SkuClickLambda
import com.raltevo.simple.ProductLambda
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@Keep
/**
 * 支付Sdk聚合类
 */
object PaySdkManager {

    /**
     * Page keys of the same String form that the page parameters of perLoadProduct and
     * clearLocalDataByPage take.
     */
    val PAGE_MULTIPLE = "page1"

    val PAGE_EXIT_DIALOG = "page2"

    val PAGE_UN_PAY_DIALOG = "page3"

    val PAGE_SINGLE = "page4"

    val PAGE_DISCOUNT = "page5"

    private const val TAG = "PaySdkManager"

    /**
     * 检测华为HMS Core
     */
    fun checkHuaWeiAppUpdate(activity: Activity) {
        // Without Huawei pay support the HMS Core check is skipped silently.
        if (PaySdkManager.isSupportHuaweiPay()){
            PaySdk.checkHMSCore(activity)
        }
    }

    /**
     * 清除缓存SkuList数据
     */
    fun clearAllLocalData() {
        SkuDataHolder.clearAll()
    }

    /**
     * 根据Page清除本地SkuList数据
     */
    fun clearLocalDataByPage(page: String) {
        SkuDataHolder.clear(page)
    }

    /**
     * 清除本地缓存的用户信息
     */
    fun clearLocalUserInfo() {
        (AppUtils.getPreferences() as BasePrefs).preferences.edit().clear().apply()
    }

    /**
     * 清理测试会员
     */
    fun clearTestVip(onClear: () -> Unit) {
        // The empty handler swallows any exception. If PaySdk.clearVip throws, the local clear,
        // the user re-query and onClear are all skipped with no report.
        val context: CoroutineContext = CoroutineExceptionHandler { _, _ -> }
        GlobalScope.launch(context + Dispatchers.Main) {
            PaySdk.clearVip()
            PaySdkManager.clearLocalUserInfo()
            UserManager.queryUser()
            onClear()
        }
    }

    /**
     * 忽略环境参数，强制使用荣耀登录
     */
    fun forceLoginHonorWithoutCheckEnv(activity: Activity, listener: LoginListener?) {
        PaySdk.loginHonor(activity, listener)
    }

    /**
     * 忽略环境参数，强制使用华为登录
     */
    fun forceLoginHuaWeiWithoutCheckEnv(activity: Activity, listener: LoginListener?) {
        PaySdk.loginHuawei(activity, listener)
    }

    /**
     * 自动续期价格
     */
    fun getAutoSubPrice(sku: Sku?, function: ((String) -> Unit)? = null) {
        // A null sku or a null callback returns without calling anything, so callers get no result
        // rather than an empty string.
        sku ?: return
        function ?: return
        val price: String = AppUtils.changeF2Y(sku.subscribePrice.toString())
        function.invoke(price)
    }

    /**
     * 原价部分文案
     */
    fun getOriginalPrice(sku: Sku?, function: ((String) -> Unit)? = null) {
        sku ?: return
        function ?: return
        val origi = AppUtils.changeF2Y(sku.price.toString())
        function("¥$origi")
    }

    /**
     * 统一格式，显示价格
     */
    fun getShowPrice(sku: Sku?, function: ((String) -> Unit)? = null) {
        sku ?: return
        function ?: return
        val price: String = AppUtils.changeF2Y(sku.showPrice.toString())
        function.invoke(price)
    }

    /**
     * 统一获取当前输入参数的描述文案
     */
    fun getSkuTag(sku: Sku?, function: ((String) -> Unit)? = null) {
        // The "¥"-prefixed original price goes to a ProductLambda built from sku and function.
        // Because the lambda passed to getOriginalPrice is never null, a null function does not
        // cut this call short.
        return getOriginalPrice(sku) { ProductLambda(sku, function)(it) }
    }

    /**
     * 倒计时优惠描述
     */
    fun getTimerTag(sku: Sku?, pageType: String, function: ((String) -> Unit)? = null) {
        // SkuClickLambda stands in as the callback, so getOriginalPrice's null-callback check
        // never trips here.
        return getOriginalPrice(sku, SkuClickLambda(sku, pageType, function))
    }

    /**
     * 是否为永久会员Sku
     */
    fun isForeverVipSku(sku: Sku?): Boolean {
        sku ?: return false
        // Only customBusinessType 4 counts as a forever-VIP Sku.
        return sku.customBusinessType == 4
    }

    /**
     * 原价大于0时需要原价占位
     */
    fun isNeedOriginalPricePlaceholder(sku: Sku?): Boolean {
        sku ?: return false
        return sku.price > 0L
    }

    /**
     * 是否需要查询三方SKU
     */
    fun isNeedQueryThirdSku(supportPayChanelList: List<Int>): Boolean {
        // && binds tighter than ||. For example, [1, 5] on a device where isSupportHuaweiPay() is
        // true gives true, and [7] on a device without Honor support gives false. Channel 5
        // matches isHuaWeiSku and channel 7 matches isHonorSku.
        return supportPayChanelList.contains(5) && isSupportHuaweiPay() ||
                supportPayChanelList.contains(7) && isSupportHonorPay()
    }

    /**
     * 是否支持荣耀支付
     */
    fun isSupportHonorPay(): Boolean {
        return PayUtils.isSupportHonorPay()
    }

    /**
     * 是否支持华为支付
     */
    fun isSupportHuaweiPay(): Boolean {
        return PayUtils.isSupportHuaweiPay()
    }

    /**
     * 荣耀登录
     */
    fun loginHonor(activity: Activity, listener: LoginListener?) {
        if (PaySdkManager.isSupportHonorPay()){
            PaySdk.loginHonor(activity, listener)
        }
    }

    /**
     * 华为登录
     */
    fun loginHuaWei(activity: Activity, listener: LoginListener?) {
        if (PaySdkManager.isSupportHuaweiPay()){
            PaySdk.loginHuawei(activity, listener)
        }
    }

    /**
     * 登录成功
     */
    fun onLoginSuccess() {
        PaySdk.onLoginSuccess()
    }

    /**
     * 打开华为订阅页
     */
    fun openHuaWeiSubscriptionPage(activity: Activity, page: String?) {
        if (PaySdkManager.isSupportHuaweiPay()){
            PaySdk.openHuaweiSubscriptionPage(activity, page)
        }
    }

    /**
     * 客户端预加载Sku列表
     */
    suspend fun perLoadProduct(page: String, supportPayChanelList: List<Int> = listOf(1)): List<Sku> {
        val isAutoQueryThirdSku = isNeedQueryThirdSku(supportPayChanelList)
        Logger.d(TAG, "预加载的 Page = $page , isAutoQueryThirdSku = $isAutoQueryThirdSku")
        // With the default list [1], isNeedQueryThirdSku is false, so no third-party Skus are
        // requested.
        val localSkuList = PaySdk.querySkus(page, isAutoQueryThirdSku)
        //保存本地Sku列表
        SkuDataHolder.saveLocalDataList(page, localSkuList)
        // A null result is cached in SkuDataHolder as is, but the caller gets an empty list.
        return localSkuList ?: emptyList()
    }

    /**
     * 此接口：只查询荣耀三方订阅
     */
    suspend fun queryHonorOwnedPurchases(identity: Int): List<String> {
        // On an unsupported device PaySdk is not called and a fixed one-element list is returned
        // instead.
        return if (isSupportHonorPay()) PaySdk.queryHonorOwnedPurchases(identity) else listOf("")
    }

    /**
     * 此接口：只查询华为三方订阅
     */
    suspend fun queryHuaweiOwnedPurchases(identity: Int): List<String> {
        return if (isSupportHuaweiPay()) PaySdk.queryHuaweiOwnedPurchases(identity) else listOf("")
    }

    /**
     * 订阅信息：并发查询各支付平台，返回第一个renewalStatus为1的订阅信息
     */
    suspend fun querySubscribeInfo(List: List<Int> = listOf(1, 0, 5, 7)): SubscribeInfo? {
        // coroutineScope waits for every async before it returns. Each channel's query failure
        // becomes null inside its own runCatching, so one bad channel does not hide the others.
        return coroutineScope {
            val subscribeInfoList = List.map {
                async {
                    kotlin.runCatching { PaySdk.querySubscribeInfo(it) }
                        .getOrNull()
                }
            }
            (kotlin.runCatching { subscribeInfoList.awaitAll() }
                .getOrNull() ?: emptyList())
                .filterNotNull()
                .filter { it.renewalStatus == 1 }
                .firstOrNull()
        }
    }

    /**
     * 判断荣耀Sku
     */
    fun isHonorSku(thirdPartyId: Int): Boolean {
        return 7 == thirdPartyId
    }

    /**
     * 判断华为Sku
     */
    fun isHuaWeiSku(thirdPartyId: Int): Boolean {
        return 5 == thirdPartyId
    }

    const val CODE_ALREADY_IS_VIP = "H3017"
}
