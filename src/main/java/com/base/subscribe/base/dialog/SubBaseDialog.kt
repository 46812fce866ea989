/*
 * Base dialog fragment for a subscription purchase page that picks a product from a SKU list,
 * fills price labels and the pay button, and runs the purchase. showDialog calls findProduct first
 * and shows the dialog only when a product is found. onViewCreated binds the views, then binds
 * prices right away or after fetching SKUs; a failed fetch dismisses the dialog. A pay click runs
 * clickPay, then the renewal consent check, then handlePay, which checks login, then doPay. When
 * the user is not logged in, the product and channel are stored so continuePayAfterLogin can
 * resume the purchase.
 */
package com.base.subscribe.base.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.ReportManager
import com.raltevo.simple.StatusBarUtils
import com.raltevo.simple.LottieTextDelegate
import com.raltevo.simple.AppContextHolder3
import com.raltevo.simple.PermissionChecker2
import com.raltevo.simple.Logger2
import com.raltevo.simple.CommonUtils
import com.raltevo.simple.ViewClickBinder
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList

abstract class SubBaseDialog : DialogFragment() {

    companion object {
        /**
         * Used as the window dim amount, so at 0 the screen behind the dialog is not darkened.
         */
        private var DIALOG_DIM_AMOUNT: Float = 0f

        internal val TAG: String = javaClass.simpleName
    }

    /**
     * Set by handlePay when login is required and read by continuePayAfterLogin to finish that
     * purchase.
     */
    private var loginProductEntity: ProductEntity? = null
    private var loginChannel: Int = 0
    var mSource: String = ""
    var mCloseIcon: View? = null
    var mProductPrice: TextView? = null
    var mProductOriginPrice: TextView? = null
    var mProductRenewalPrice: TextView? = null
    var mRenewalNotice: TextView? = null
    var mProductDiscountPrice: TextView? = null
    var mProductDiscountPercent: TextView? = null
    var mRenewalCheckBox: View? = null
    var mPayButton: View? = null
    var mPayButtonScript: View? = null
    var mCountDown: View? = null
    var mProduct: ProductEntity? = null
    var mProtocolDialog: SubBaseProtocolDialog? = null

    /**
     * An empty list makes findProduct return null and makes onViewCreated start a fetch.
     */
    internal val mSkus: MutableList<Sku> = ArrayList()

    var onDismissListener: (() -> Unit)? = null

    abstract fun onLogin()
    abstract fun bindProductPage(): String
    abstract fun payChanelConfig(): PayChanelConfig
    abstract fun createRenewalProtocolDialog(): SubBaseProtocolDialog

    open fun payCustomParam(): Map<String, Any>? = null

    /**
     * Formats the renewal string resource with the renewal price and period; subclasses may
     * override the wording.
     */
    open fun getRenewalNotice(renewalPrice: String, period: String): String {
        return AppContextHolder3.context.resources.getString(R.string.string_renewal_hint, renewalPrice, period)
    }

    /**
     * Builds a titleless ComponentDialog, styles its window and reports the page show event each
     * time the dialog is created.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = ComponentDialog(requireContext(), R.style.DialogFragment)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        initWindow(dialog)
        onPageShowEvent()
        return dialog
    }

    private fun initWindow(dialog: Dialog) {
        // Without a window, styling is skipped and the dialog is still returned.
        val window = dialog.window ?: return
        window.setDimAmount(DIALOG_DIM_AMOUNT)
        window.setGravity(Gravity.CENTER)
        StatusBarUtils.setSystemBarsTransparent(window)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the fragment's own dismiss handling, on every dismissal, including the one
        // after a failed fetch.
        onDismissListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mCloseIcon = view.findViewById(R.id.sub_cancel)
        mRenewalNotice = view.findViewById(R.id.sub_renewal_notice)
        mProductPrice = view.findViewById(R.id.sub_price)
        mProductOriginPrice = view.findViewById(R.id.sub_origin_price)
        mProductRenewalPrice = view.findViewById(R.id.sub_renewal_price)
        mProductDiscountPrice = view.findViewById(R.id.sub_discount_price)
        mProductDiscountPercent = view.findViewById(R.id.sub_discount_percent)
        mPayButton = view.findViewById(R.id.sub_bt_pay)
        mRenewalCheckBox = view.findViewById(R.id.sub_renewal_check_box)
        mCountDown = view.findViewById(R.id.sub_countDown)
        mPayButtonScript = view.findViewById(R.id.sub_bt_pay_script)

        // With no SKUs loaded, prices are bound only after a successful fetch, and an error closes
        // the dialog.
        if (mSkus.isEmpty()){
            fetchProduct({
                setProductInfo()
            }, {
                dismiss()
            })
        } else {
            setProductInfo()
        }

        mPayButton?.let { btn ->
            ViewClickBinder.bind(btn) {
                // Reads mProduct at click time, so the click does nothing if no product was found.
                mProduct?.let { product -> clickPay(product) }
            }
        }

        mCloseIcon?.let { btn ->
            ViewClickBinder.bind(btn) {
                dismiss()
            }
        }

    }

    /**
     * Reports the click first. A real CheckBox gives its checked state, any other view gives its
     * selected state, and a missing view counts as agreed. Subscriptions without agreement open
     * the protocol dialog, which is created once and then reused. Its confirm action marks the box
     * and continues to payment.
     */
    fun clickPay(product: ProductEntity) {
        onPayClickEvent(product)
        val checked = when (val v = mRenewalCheckBox) {
            is CheckBox -> v.isChecked
            null -> true
            else -> v.isSelected
        }
        if (product.isSubProduct()) {
            if (checked) {
                handlePay(product)
            } else {
                if (mProtocolDialog == null) {
                    mProtocolDialog = createRenewalProtocolDialog().apply {
                        onConfirm = {
                            mRenewalCheckBox.let { b ->
                                when (b) {
                                    is CheckBox -> b.isChecked = true
                                    else -> b?.isSelected = true
                                }
                            }
                            handlePay(product)
                        }
                    }
                }

                mProtocolDialog?.show(childFragmentManager, "DialogProtocolDialog")
            }
        } else {
            handlePay(product)
        }
    }

    /**
     * The channel comes from the cached mProduct, not from the argument. A missing init listener
     * counts as not logged in, so the product and channel are stored and onLogin is called.
     */
    fun handlePay(product: ProductEntity){
        val channel = getPayChannel()
        if (SubInitManager.getInitListener()?.isLogin() == true) {
            doPay(product, channel)
        } else {
            loginProductEntity = product
            loginChannel = channel
            onLogin()
        }

    }

    fun continuePayAfterLogin() {
        // Does nothing if no purchase was deferred for login.
        loginProductEntity?.let { product ->
            doPay(product, loginChannel)
        }
    }

    fun fetchProduct(onSuccess: (() -> Unit)? = null, onError: (() -> Unit)? = null) {
        // Runs in the fragment's lifecycleScope, so the work is cancelled when the fragment's
        // lifecycle ends; both callbacks are optional.
        CoroutineLauncher.launch(lifecycleScope, block = SubBaseDialogFetchProductClosure(onError, this, onSuccess))
    }

    /**
     * If a product is found but the dialog is already showing, this returns without calling
     * onLoaded. onLoaded runs only when no product is found. The tag is the runtime subclass name.
     */
    fun showDialog(manager: FragmentManager, onLoaded: (() -> Unit)? = null) {
        findProduct()?.let {
            if (dialog?.isShowing == true) return
            show(manager, this::class.java.simpleName)
        } ?: onLoaded?.invoke()
    }

    /**
     * Falls back to channel 0 when no product or SKU is cached.
     */
    open fun getPayChannel(): Int {
        return mProduct?.sku?.payChannel ?: 0
    }

    /**
     * Each call recomputes and overwrites mProduct, which getPayChannel, isDownTimeFinished and
     * isRenewalProduct read afterwards.
     */
    fun findProduct(): ProductEntity? {
        mProduct = if (mSkus.isEmpty()) {
            null
        } else {
            SkuDataHolder.findExitDialogSku(bindProductPage(), mSkus, payChanelConfig())
        }
        return mProduct
    }

    open fun onProductInfoBound() {
    }

    private fun startCountDown(useTimeTagProduct: ProductEntity) {
        PaySdkManager.getTimerTag(useTimeTagProduct.sku, bindProductPage(), SubBaseDialogStartCountDownClosure(useTimeTagProduct, this))
    }

    open fun onCountDownEnd() {}

    /**
     * SKU amounts are in hundredths and are truncated to two decimals. For price 4999 and
     * showPrice 1999: productPrice is 49.99, the discount is 3000, giving 30.00, and originPrice
     * is 19.99. The percent is 19.99/49.99, rounded to 0.40, which shows as 40. A zero sku.price
     * makes the percent divide throw ArithmeticException.
     */
    private fun setProductInfo() {
        findProduct()?.apply {
            val productPrice = BigDecimal(sku.price).divide(BigDecimal(100), 2, RoundingMode.DOWN)
            val discountPrice = sku.price - sku.showPrice
            val discountStringPrice = BigDecimal(discountPrice).divide(BigDecimal(100), 2, RoundingMode.DOWN)

            // Whole amounts are shown without decimals
            val originPrice = if (sku.showPrice % 100 > 0) {
                BigDecimal(sku.showPrice).divide(BigDecimal(100), 2, RoundingMode.DOWN)
            } else {
                BigDecimal(sku.showPrice).divide(BigDecimal(100), 0, RoundingMode.DOWN)
            }
            val renewalStringPrice = BigDecimal(sku.subscribePrice).divide(BigDecimal(100), 2, RoundingMode.DOWN)

            val showDiscountPercent =
                originPrice.divide(productPrice, 2, RoundingMode.HALF_UP).multiply(BigDecimal(100)).setScale(0, RoundingMode.HALF_UP)

            // A days value of -1 or 0 leaves the period text empty.
            val renewalPeriod = if (sku.days == -1 || sku.days == 0) {
                ""
            } else {
                this.renewalPeriod
            }

            // mProductPrice shows the value from showPrice and mProductOriginPrice the value from
            // price.
            mProductPrice?.text = originPrice.toPlainString()
            mProductOriginPrice?.text = productPrice.toPlainString()
            mProductDiscountPrice?.text = discountStringPrice.toPlainString()
            mProductDiscountPercent?.text = showDiscountPercent.toPlainString()
            // Only subscription products show the renewal price, shown as "price/period", the
            // notice and the consent checkbox.
            if (isSubProduct()) {
                mProductRenewalPrice?.visibility = View.VISIBLE
                mRenewalNotice?.visibility = View.VISIBLE
                mProductRenewalPrice?.text = "${renewalStringPrice.toPlainString()}/$renewalPeriod"
                mRenewalNotice?.text = getRenewalNotice(renewalStringPrice.toPlainString(), renewalPeriod)
                mRenewalCheckBox?.visibility = View.VISIBLE
            } else {
                mProductRenewalPrice?.visibility = View.GONE
                mRenewalNotice?.visibility = View.GONE
                mRenewalCheckBox?.visibility = View.GONE
            }

            // The tag text is set only when the script view is a TextView; a blank tag or a
            // missing external hides the view.
            external?.apply {
                if (btnTag.isNullOrBlank()) {
                    mPayButtonScript?.visibility = View.GONE
                } else {
                    mPayButtonScript?.visibility = View.VISIBLE
                    when (val view = mPayButtonScript) {
                        is TextView -> {
                            view.text = btnTag
                        }
                    }
                }
            } ?: run {
                mPayButtonScript?.visibility = View.GONE
            }

            // Uses the external button text when it is non-blank and otherwise the default
            // subscribe string.
            val finalButtonText = external?.btnText?.takeIf { it.isNotBlank() } ?: getString(R.string.string_sub_at_once)
            when (val btn = mPayButton) {
                is TextView -> {
                    btn.text = finalButtonText
                }
                is LottieAnimationView -> {
                    // For an animated button, the "$" text in the Lottie animation is replaced by
                    // the button text. Any error here leaves the animation's text unchanged.
                    try {
                        btn.setFontAssetDelegate(SubBaseDialogSetProductInfoClosure1x3x1())
                        val textDelegate = LottieTextDelegate(btn)
                        textDelegate.stringMap.put("$", finalButtonText)
                        textDelegate.animationView?.invalidate()
                        btn.setTextDelegate(textDelegate)
                    } catch (e: Throwable) {
                        // Failures while setting up the animated button text are ignored
                    }
                }
            }

            // isDownTimeFinished reads mProduct, which findProduct has just set to this product.
            // The countdown shows and starts only while the timer for this page is still running.
            if (this@SubBaseDialog.isDownTimeFinished()) {
                mCountDown?.visibility = View.GONE
            } else {
                mCountDown?.visibility = View.VISIBLE
                startCountDown(this@apply)
            }
        }
        // Called even when no product was found, so overrides must handle a null mProduct.
        onProductInfoBound()
    }

    private fun doPay(productEntity: ProductEntity, channel: Int) {
        // Returns silently if the product has no SKU for the channel or the fragment has no
        // activity.
        val sku = productEntity.getPaySku(channel) ?: return
        val location = activity ?: return
        PaySdk.pay(
            location, sku, payCustomParam(), null,
            SubBaseDialogDoPayClosure1x1x1(location, this, productEntity, channel),
            SubBaseDialogDoPayClosure1x1x2(location, this, productEntity, channel)
        )
    }

    open fun onPayFailed(errorCode: Int, errorMsg: String) {}

    fun isDownTimeFinished(): Boolean {
        // Returns false when no product is cached.
        return mProduct?.isDownTimeFinished(bindProductPage()) == true
    }

    open fun onPageShowEvent() {
        Logger2.log("XhReport", "event = pay_show")
        val context = ReportManager.context
        val config = ReportManager.config
        // The event is always logged but is reported only when this check passes.
        if (PermissionChecker2.check(context, config?.nickname)) {
            ReportManager.report("pay_show", null, false)
        }
    }

    open fun onPayClickEvent(productEntity: ProductEntity) {
        Logger2.log("XhReport", "event = pay_click")
        val context = ReportManager.context
        val config = ReportManager.config
        if (PermissionChecker2.check(context, config?.nickname)) {
            ReportManager.report("pay_click", null, false)
        }
    }

    open fun onPaySuccess(productEntity: ProductEntity) {

    }

    open fun onPaySuccessEvent(productEntity: ProductEntity, type: Int) {
        // By default, only the type is passed on to CommonUtils.reportPaySuccess.
        CommonUtils.reportPaySuccess(type)
    }

    open fun onPayFailedEvent(productEntity: ProductEntity, type: Int, errorCode: Int, errorMessage: String) {
    }

    fun isRenewalProduct(): Boolean {
        // Reflects the cached mProduct from the last findProduct call.
        return mProduct?.isSubProduct() == true
    }
}
