/*
 * Drives a subscription paywall page: subclasses name the bound page and the allowed pay channels,
 * and this class loads that page's SKUs, picks one product, formats its prices and starts payment.
 * Data flows from fetchProduct through queryProduct into skus, then findProduct sets product,
 * which every price getter reads. Payment runs clickPay → handlePay → doPay. When forced login
 * applies and the user is logged out, the purchase is parked and subCallback.onLogin is called;
 * continuePayAfterLogin later resumes it. Pay results go to VipPayLambda and PayFailureCallback,
 * which both receive this helper.
 */
package com.base.subscribe.helper

import android.app.Activity
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.Keep
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import com.raltevo.simple.CommonUtils
import com.raltevo.simple.LogUtil
import com.raltevo.simple.VipPayLambda
import com.raltevo.simple.SubscriptionDialog
import com.raltevo.simple.ReportManager
import com.raltevo.simple.ScopeHolder
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Keep
abstract class SubBaseHelper(val activity: Activity) {

    var subCallback: SubDiscountCallback? = null

    var renewalNoticeDialog: SubscriptionDialog? = null

    var rootView: ViewGroup? = null

    var product: ProductEntity? = null

    var mSource: String = ""

    /**
     * Holds the purchase that handlePay parked while waiting for login, together with
     * loginChannel; continuePayAfterLogin reads both.
     */
    private var loginProductEntity: ProductEntity? = null

    private var loginChannel = 0

    /**
     * Only a successful queryProduct replaces this list, so a failed query keeps the previous
     * SKUs.
     */
    val skus = mutableListOf<Sku>()

    abstract fun onBindPage(): String
    abstract fun payChanelConfig(): PayChanelConfig

    // 检查登录状态，未登录则弹出登录
    fun handlePay(entity: ProductEntity?, channelId: Int) {
        entity ?: return
        // 如果不是强制登录, 则直接弹出购买界面
        if (!SubInitManager.isForceLoginPay()) {
            doPay(entity, channelId)
            return
        }
        // A missing init listener counts as logged out, so login is requested.
        val isLogin = SubInitManager.getInitListener()?.isLogin() == true
        if (isLogin) {
            doPay(entity, channelId)
        } else {
            loginProductEntity = entity
            loginChannel = channelId
            subCallback?.onLogin()
        }
    }

    // 拉起流程
    fun clickPay(entity: ProductEntity, channelId: Int) {
        // When offline, the method returns before the click event is reported and before any
        // callback runs.
        if (!CommonUtils.isNetworkConnected()) {
            Toast.makeText(activity, R.string.string_network_error, Toast.LENGTH_SHORT).show()
            return
        }

        ReportManager.onEvent("pay_click")
        subCallback?.clickPay(entity)
        handlePay(entity, channelId)
    }

    fun continuePayAfterLogin() {
        if (loginProductEntity != null) {
            doPay(loginProductEntity!!, loginChannel)
        }
    }

    // 拉起支付
    private fun doPay(entity: ProductEntity, channelId: Int) {
        // A product with no SKU for this channel ends the flow silently.
        val sku = entity.getPaySku(channelId) ?: return
        PaySdk.pay(
            activity ?: return,
            sku,
            onComplete = VipPayLambda(channelId, activity, entity, this),
            onError = PayFailureCallback(channelId, activity, entity, this)
        )
    }

    fun fetchProduct(onSuccess: (() -> Unit)? = null, onFailure: (() -> Unit)? = null) {
        // Only exceptions that escape the coroutine reach this handler. queryProduct catches its
        // own request errors and reports them as false instead.
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            onFailure?.invoke()
        }
        ScopeHolder.scope.launch(exceptionHandler + Dispatchers.Main) {
            val isExist = queryProduct()
            val block = if (isExist) onSuccess else onFailure
            block?.invoke()
        }
    }

    suspend fun queryProduct(): Boolean {
        val netList =
            runCatching {
                LogUtil.debug("SubBaseHelper", "挽留商品网络请求")
                // 是否需要拉取三方商品
                val isNeedQueryThirdSku =
                    PaySdkManager.isNeedQueryThirdSku(payChanelConfig().supportPayChanelList)
                LogUtil.debug("SubBaseHelper", "isAutoQueryThirdSku = $isNeedQueryThirdSku")

                var skuList = PaySdk.querySkus(onBindPage(), isNeedQueryThirdSku)
                // 检测 Sku 中的 thirdSku 是否有空值，存在则再次拉取
                if (isNeedQueryThirdSku && !skuList.isNullOrEmpty()) {
                    for (sku in skuList) {
                        if (SkuDataHolder.isThirdSkuNull(sku)) {
                            LogUtil.warn("SubBaseHelper", "存在 3 方商品 [${sku.name}] thirdSku 为 null，再次拉取一次商品")
                            LogUtil.warn("SubBaseHelper", "触发再次拉取商品")
                            skuList = PaySdk.querySkus(onBindPage(), true)
                            LogUtil.warn("SubBaseHelper", "再次拉取商品，结束")
                            break
                        }
                    }
                }
                LogUtil.debug("SubBaseHelper", "netList = $skuList")
                skuList
            }.getOrNull()
        // A null list, from an exception or from the SDK, returns false and keeps the old skus. An
        // empty list counts as success and empties skus.
        return if (netList != null) {
            skus.clear()
            skus.addAll(netList!!)
            true
        } else {
            false
        }
    }

    fun findProduct(): ProductEntity? {
        if (skus.isNotEmpty()) {
            product = SkuDataHolder.findDiscountSku(onBindPage(), skus, payChanelConfig())
        } else {
            product = null
        }
        LogUtil.info("SubBaseHelper", "选择的product:$product")
        return product
    }

    fun showRenewalNoticeDialog(entity: ProductEntity?, channelId: Int) {
        entity ?: return
        // The dialog is created once and reused. onConfirm is reassigned on every call, so
        // confirming pays for the latest entity and channel.
        if (renewalNoticeDialog == null) {
            renewalNoticeDialog = SubscriptionDialog(activity, entity)
            subCallback?.onCreateRenewalNoticeDialog(renewalNoticeDialog!!)
        }
        renewalNoticeDialog?.onConfirm = {
            renewalNoticeDialog?.dismiss()
            handlePay(entity, channelId)
        }
        renewalNoticeDialog?.show()
    }

    val originPrice: String
        get() {
            // Prices are stored in hundredths and truncated to two decimals, e.g. 1999 → "19.99".
            return product?.sku?.price?.toBigDecimal()
                    ?.divide(BigDecimal(100), 2, RoundingMode.DOWN)
                    ?.toPlainString() ?: ""
        }

    val renewalPrice: String
        get() {
            return product?.sku?.subscribePrice?.toBigDecimal()
                    ?.divide(BigDecimal(100), 2, RoundingMode.DOWN)
                    ?.toPlainString() ?: ""
        }

    val discountPrice: String
        get() {
            // A missing showPrice counts as 0. For example, price 2999 and showPrice 1999 give
            // 1000, which becomes "10.00".
            return (product?.sku?.price?.minus(product?.sku?.showPrice ?: 0))?.toBigDecimal()
                    ?.divide(BigDecimal(100), 2, RoundingMode.DOWN)
                    ?.toPlainString() ?: ""
        }

    val discountPercent: String
        get() {
            // Gives showPrice as a percent of price, not the amount saved. Both prices are
            // truncated to two decimals, and their ratio is rounded half-up to two decimals. For
            // example, 2999 and 1999 give 19.99 / 29.99 = 0.67, which becomes "67.00".
            return product?.run {
                BigDecimal(this.sku.price)
                    .divide(BigDecimal(100), 2, RoundingMode.DOWN)
                    .let {
                        BigDecimal(this.sku.showPrice)
                            .divide(BigDecimal(100), 2, RoundingMode.DOWN)
                            .divide(it, 2, RoundingMode.HALF_UP)
                            .multiply(BigDecimal(100))
                            .toPlainString()
                    }
            } ?: ""
        }

    // 展示的价格：sku.showPrice
    val showPrice: String
        get() {
            return product?.run {
                // Whole amounts drop their decimals: 1900 → "19", while 1999 → "19.99".
                val hasDecimal = (this.sku.showPrice % 100) > 0L
                return this.sku.showPrice.toBigDecimal()
                    .divide(BigDecimal(100), if (hasDecimal) 2 else 0, RoundingMode.DOWN)
                    .toPlainString()
            }
                ?: ""
        }

    // 订阅周期
    val period: String
        get() {
            return product?.renewalPeriod ?: ""
        }

    @Keep
    interface SubDiscountCallback {
        fun onViewBond(product: ProductEntity?)
        fun paySuccess(entity: ProductEntity)
        fun payFailed(
            product: ProductEntity,
            payMode: Int,
            reason: String
        )

        fun getPayChannel(product: ProductEntity): Int
        fun onCreateRenewalNoticeDialog(dialog: SubscriptionDialog)
        fun clickPay(product: ProductEntity)
        fun onLogin()
    }

    val subBtnText: String
        get() {
            // Returns "" when there is no product or it has no button text.
            return product?.external?.btnText ?: ""
        }
}
