/*
 * Drives the discount subscription page. Binding a view group stores the view and the callback,
 * fetches products first when no SKUs are cached, and then fills in the original price, savings,
 * discount and renewal text from the selected product. Pay clicks reach handlePayClick, which pays
 * directly unless a subscription's renewal box is unchecked, in which case it shows a renewal
 * notice instead. Prices arrive in hundredths and are shown rounded down.
 */
package com.base.subscribe.helper

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.Keep
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.PayChanelConfig
import com.raltevo.simple.Logger2
import com.raltevo.simple.PayClickListener
import com.raltevo.simple.PermissionChecker
import com.raltevo.simple.ReportManager
import java.math.BigDecimal
import java.math.RoundingMode

@Keep
class SubDiscountHelper(activity: Activity) : SubBaseHelper(activity) {

    override fun onBindPage(): String {
        return PaySdkManager.PAGE_DISCOUNT
    }

    override fun payChanelConfig(): PayChanelConfig = PayChanelConfig(mutableListOf(0, 1))
    fun bindView(
        view: ViewGroup,
        callback: SubDiscountCallback
    ) {
        // Both are stored before binding, so bindData can reach subCallback even when it runs
        // later through fetchProduct.
        rootView = view
        subCallback = callback
        // With no cached SKUs, binding waits for fetchProduct and runs through BindDataAction;
        // otherwise it runs now.
        if (skus.isEmpty()) {
            fetchProduct(BindDataAction(this, view))
        } else {
            bindData(view)
        }

    }

    internal fun bindData(group: ViewGroup) {
        val originView = group.findViewById<TextView?>(R.id.sub_origin_price)
        val priceView = group.findViewById<TextView?>(R.id.sub_price)
        val saveView = group.findViewById<TextView?>(R.id.sub_discount_price)
        val discountView = group.findViewById<TextView?>(R.id.sub_discount_percent)
        val renewPrice = group.findViewById<TextView?>(R.id.sub_renewal_price)
        val moreDayPrice = group.findViewById<TextView?>(R.id.sub_describe_period_price)
        val renewalHint = group.findViewById<TextView?>(R.id.sub_renewal_notice)
        val checkbox = group.findViewById<View?>(R.id.sub_renewal_check_box)
        val btPayView = group.findViewById<View?>(R.id.sub_bt_pay)
        btPayView?.setOnClickListener(PayClickListener(checkbox, this))
        // The views below are filled only if product is non-null after this; otherwise only
        // onViewBond runs, and it receives null.
        findProduct()
        product?.let {
            //add report
            Logger2.d("XhReport", "event = pay_show")
            // The pay_show event is reported only when the permission check on the configured
            // nickname passes.
            if (PermissionChecker.check(ReportManager.context, ReportManager.config?.nickname)) {
                ReportManager.report("pay_show", null, false)
            }
            val originPrice = BigDecimal(it.sku.price).divide(
                BigDecimal(100), 2, RoundingMode.DOWN
            )
            val tempSaveMoney = it.sku.price - it.sku.showPrice
            val savePrice = BigDecimal(tempSaveMoney).divide(
                BigDecimal(100), 2, RoundingMode.DOWN
            )
            // Whole amounts drop the decimals, so a showPrice of 5000 shows 50, while 4999 shows
            // 49.99.
            val price = if (it.sku.showPrice % 100 > 0) {
                BigDecimal(it.sku.showPrice).divide(BigDecimal(100), 2, RoundingMode.DOWN)
            } else {
                BigDecimal(it.sku.showPrice).divide(BigDecimal(100), 0, RoundingMode.DOWN)
            }
            val renewPriceTemp = BigDecimal(it.sku.subscribePrice).divide(
                BigDecimal(100), 2, RoundingMode.DOWN
            )
            // This is the shown price as a percent of the original: 49.99 / 99.99 rounds to 0.50,
            // so 50 is displayed.
            val discountPercent =
                price.divide(originPrice, 2, RoundingMode.HALF_UP)
                    .multiply(BigDecimal(100)).setScale(0, RoundingMode.HALF_UP)
            var renewalPeriod = ""

            // A days value of -1 or 0 leaves the period empty in the renewal hint.
            if (it.sku.days != -1 && it.sku.days != 0) {
                renewalPeriod = it.renewalPeriod
            }

            originView?.text = originPrice.toPlainString()
            priceView?.text = price.toPlainString()
            saveView?.text = savePrice.toPlainString()
            discountView?.text = discountPercent.toPlainString()

            // The extra period price line is hidden when the product has no description text.
            if (it.disDesPrice.isNotBlank()) {
                moreDayPrice?.visibility = View.VISIBLE
                moreDayPrice?.text = it.disDesPrice
            } else {
                moreDayPrice?.visibility = View.GONE
            }

            // Renewal views are set only for subscription products; for other products they keep
            // their previous text.
            if (it.isSubProduct()) {
                renewPrice?.text = renewPriceTemp.toPlainString()
                renewalHint?.text = activity.getString(
                    R.string.string_renewal_hint,
                    renewPriceTemp.toPlainString(), renewalPeriod
                )
            }
        }
        subCallback?.onViewBond(product)
    }

    companion object {
        @JvmStatic
        internal fun handlePayClick(view: View?, helper: SubDiscountHelper, v1: View?) {

            // A CheckBox gives its checked state and any other view gives its selected state; a
            // missing view counts as enabled.
            val enable = if (view is CheckBox) {
                view.isChecked
            } else {
                view?.isSelected ?: true
            }

            // Nothing to pay for until a product is found.
            val product = helper.product ?: return
            // Channel 1 is used when there is no callback or it returns null.
            val payChanelConfig = helper.subCallback?.getPayChannel(product) ?: 1

            if (product.isSubProduct()) {
                // An unchecked box on a subscription does not pay: the callback is told of the
                // click and the renewal notice dialog is shown instead.
                if (enable) {
                    helper.clickPay(product, payChanelConfig)
                } else {
                    helper.subCallback?.clickPay(product)
                    helper.showRenewalNoticeDialog(product, payChanelConfig)
                }
            } else {
                helper.clickPay(product, payChanelConfig)
            }
        }
    }
}
