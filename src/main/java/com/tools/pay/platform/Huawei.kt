/*
 * Implements the Huawei payment channel of the IPlatform contract by passing sign-in, purchase,
 * product lookup, owned-purchase queries and environment checks to HuaweiIapHelper. A pay call
 * maps the SKU's skuType to a Huawei product type, starts the purchase, and turns the Result into
 * a PayCallback outcome while reporting a Reporter event. configureSkus runs up to three
 * product-detail queries and stores each returned ProductInfo on the matching Sku's thirdSku,
 * where the price extensions read it. The skuType-to-product-type mapping appears in pay,
 * configureSkus and queryOwnedPurchases and must be kept the same in all three.
 */
package com.tools.pay.platform

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.huawei.hms.jos.JosApps
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack
import com.huawei.hms.iap.IapApiException
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.Reporter
import com.tools.pay.entity.Sku
import com.tools.pay.huawei.R

/**
 * 华为支付（IAP）平台实现。
 *
 * 含初始化、配置商品、登录、支付。
 */
object Huawei : IPlatform {

    /**
     * Channel id of this platform; configureSkus keeps only SKUs whose payChannel equals this
     * value.
     */
    override val payChannel: Int
        get() = 5

    override fun init(context: Context) {
        super.init(context)
    }

    override fun login(request: LoginRequest, listener: LoginListener?) {
        val activity = request.activity
        // Sign-in needs a live activity; otherwise the listener gets code -99 with the auth-fail
        // text, and nothing happens if the listener is null.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            HuaweiIapHelper.signIn(activity, listener)
        } else {
            listener?.onError(-99, "", PaySdk.context.getString(R.string.pay_sdk_huawei_auth_fail))
        }
    }

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes the host activity's result to HuaweiIapHelper unchanged.
        HuaweiIapHelper.onActivityResult(activity, requestCode, resultCode, data)
    }

    /**
     * 请求华为 IAP 并处理结果（不含“去订阅”等 UI 操作）。
     */
    override fun pay(request: PayRequest, callback: PayCallback) {
        val activity = request.activity
        // A null thirdSkuId becomes an empty string so that the emptiness check below rejects it.
        val productId = request.sku.thirdSkuId ?: ""
        if (activity == null || productId.isEmpty() || !HuaweiIapHelper.iapAvailable) {
            // Fails early with -99 when there is no activity, no product id, or IAP is not flagged
            // as available.
            callback.onFail(-99, PaySdk.context.getString(R.string.pay_sdk_huawei_param_fail))
            return
        }

        // skuType 映射为华为商品类型：1 -> 1，3 -> 0，其余 -> 2
        val productType = when (request.sku.skuType) {
            1 -> 1
            3 -> 0
            else -> 2
        }

        // On success only an event is reported before onSuccess is called; the failure branch maps
        // IapApiException status codes to messages.
        HuaweiIapHelper.purchase(activity, productId, productType, request.customData) { result ->
            result.fold(
                onSuccess = {
                    Reporter.onEvent("pay_hw_suc")
                    callback.onSuccess()
                },
                onFailure = { throwable ->
                    val apiException = throwable as? IapApiException
                    if (apiException != null) {
                        val code = apiException.statusCode
                        // Known codes get a localized message and their own event; for example,
                        // 60051 on a SKU with skuType 2 (productType 2) uses the
                        // subscription-owned text.
                        val msg = when (code) {
                            60000 -> {
                                Reporter.onEvent("pay_hw_cancel")
                                PaySdk.context.getString(R.string.pay_sdk_failed_to_pay_user_cancel)
                            }
                            60051 -> {
                                Reporter.onEvent("pay_hw_fail_owned")
                                val resId = if (productType == 2) R.string.pay_sdk_huawei_owned_sub else R.string.pay_sdk_huawei_owned
                                PaySdk.context.getString(resId)
                            }
                            60050 -> {
                                Reporter.onEvent("pay_hw_fail_not_login")
                                PaySdk.context.getString(R.string.pay_sdk_huawei_not_login)
                            }
                            else -> {
                                Reporter.onEvent("pay_hw_fail_$code")
                                // Other codes report an event with the code in its name, such as
                                // pay_hw_fail_12345, and pass a null message.
                                null
                            }
                        }
                        callback.onFail(code, msg)
                    } else {
                        // Any failure that is not an IapApiException is reported as -1 with no
                        // message, and the original throwable is not passed on.
                        callback.onFail(-1)
                    }
                }
            )
        }
    }

    /** 拉起华为内置订阅管理页。 */
    fun openSubscriptionPage(activity: Activity, productId: String? = null) {
        HuaweiIapHelper.startSubscription(activity, productId)
    }

    override suspend fun configureSkus(isReenter: Boolean, skus: List<Sku>) {
        // The base implementation always runs first; product details are queried only when
        // isReenter is true.
        super.configureSkus(isReenter, skus)
        if (!isReenter) {
            return
        }

        val huawei = skus.filter { it.payChannel == payChannel }
        if (huawei.isEmpty()) {
            return
        }

        // skuType 2 的商品，按华为商品类型 2 查询
        val subs = huawei.filter { it.skuType == 2 }
        // Each query gets the whole Huawei SKU list, so a returned ProductInfo is matched by
        // product id only, whatever the skuType. The three queries run one after another in the
        // coroutine.
        fetchProductDetails(
            skus = huawei,
            productType = 2,
            thirdSkuIds = subs.map { it.thirdSkuId ?: "" }
        )

        // skuType 3 的商品，按华为商品类型 0 查询
        val nonConsumables = huawei.filter { it.skuType == 3 }
        fetchProductDetails(
            skus = huawei,
            productType = 0,
            thirdSkuIds = nonConsumables.map { it.thirdSkuId ?: "" }
        )

        // skuType 1 的商品，按华为商品类型 1 查询
        val consumables = huawei.filter { it.skuType == 1 }
        fetchProductDetails(
            skus = huawei,
            productType = 1,
            thirdSkuIds = consumables.map { it.thirdSkuId ?: "" }
        )
    }

    /**
     * Skips the call when there are no ids. Each returned ProductInfo is stored on the first SKU
     * whose thirdSkuId equals its productId, so if two SKUs share an id only the first is filled,
     * and products that match no SKU are ignored.
     */
    private suspend fun fetchProductDetails(
        skus: List<Sku>,
        productType: Int,
        thirdSkuIds: List<String>
    ) {
        if (thirdSkuIds.isEmpty()) {
            return
        }
        val result = HuaweiIapHelper.queryProductInfos(productType, thirdSkuIds)
        for (productInfo in result) {
            skus.firstOrNull { it.thirdSkuId == productInfo.productId }?.run {
                thirdSku = productInfo
            }
        }
    }

    /** 检查 HMS 环境（IAP 是否可用）。`callback` 回传结果；`resolveIfFail=true` 时交给 [HuaweiIapHelper] 处理错误（ClassNotFoundException 除外）。 */
    fun checkEnv(resolveIfFail: Boolean = false, callback: (Result<Boolean>) -> Unit) {
        // The caller's callback gets the result before any error resolution; when resolveIfFail is
        // true, ClassNotFoundException is left unresolved.
        HuaweiIapHelper.checkEnvReady { result ->
            callback(result)
            val error = result.exceptionOrNull()
            if (resolveIfFail && error !is ClassNotFoundException) {
                HuaweiIapHelper.resolveError(error)
            }
        }
    }

    /** 检查更新，有升级信息时弹出升级对话框。 */
    fun checkHMSCore(activity: Activity) {
        // Asks the update client for update info; only onUpdateInfo acts, and it shows the dialog
        // only if the activity is still alive and the extra is an ApkUpgradeInfo.
        val appUpdateClient = JosApps.getAppUpdateClient(activity)
        appUpdateClient.checkAppUpdate(activity, object : CheckUpdateCallBack {
            override fun onUpdateInfo(intent: Intent?) {
                if (intent == null || activity.isFinishing || activity.isDestroyed) return
                // Any exception from reading the extra or showing the dialog is swallowed.
                runCatching {
                    val obj = intent.getSerializableExtra("updatesdk_update_info")
                    if (obj is ApkUpgradeInfo) {
                        JosApps.getAppUpdateClient(activity).showUpdateDialog(activity, obj, false)
                    }
                }
            }

            // Market install info and both store error callbacks do nothing.
            override fun onMarketInstallInfo(intent: Intent?) {
                //忽略
            }

            override fun onMarketStoreError(resultCode: Int) {
                //忽略
            }

            override fun onUpdateStoreError(resultCode: Int) {
                //忽略
            }
        })
    }

    /** 按 skuType 映射为华为商品类型（1 -> 1，3 -> 0，其余 -> 2）后查询已拥有的商品。 */
    suspend fun queryOwnedPurchases(skuType: Int): List<String> {
        // Same mapping as pay: 1 to 1, 3 to 0, anything else to 2.
        val productType = when (skuType) {
            1 -> 1
            3 -> 0
            else -> 2
        }
        return HuaweiIapHelper.queryOwnedPurchases(productType)
    }

    /** 查询当前拥有的订阅。 */
    suspend fun queryOwnedSubscriptions(): List<String> {
        // Same as queryOwnedPurchases with skuType 2 or any skuType other than 1 and 3.
        return HuaweiIapHelper.queryOwnedPurchases(2)
    }
}
