/*
 * Shows a retention offer as a dialog fragment: it loads the offer's SKUs (preset or fetched),
 * picks one product, renders its prices, button text and countdown, and then runs the purchase.
 * The view setup fills exitSkus, setProductInfo resolves exitProduct through findExitProduct, and
 * the pay button leads to clickPay, then handlePay, then doPay. When the user is not logged in,
 * handlePay saves the product and channel so that continuePayAfterLogin can resume after the
 * subclass's onLogin flow. Subclasses supply the page key, channel config, login handling and
 * protocol dialog, and may override the reporting hooks.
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
import com.raltevo.simple.AppContextHolder3
import com.raltevo.simple.LottieTextDelegate
import com.raltevo.simple.Logger2
import com.raltevo.simple.PermissionChecker2
import com.raltevo.simple.ReportManager
import com.raltevo.simple.StatusBarUtils
import com.raltevo.simple.binderClick
import com.raltevo.simple.CommonUtils.reportPaySuccess
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Prices on the SKU are integer minor units (cents), so every displayed amount divides by 100, and
 * all lookups use the page key from onBindProductPage.
 */
abstract class SubBaseRetainDialog : DialogFragment() {

    var mCloseIcon: View? = null
    var mRenewalNotice: TextView? = null
    var mProductPrice: TextView? = null
    var mProductOriginPrice: TextView? = null
    var mProductRenewalPrice: TextView? = null
    var mProductDiscountPrice: TextView? = null
    var mProductDiscountPercent: TextView? = null
    var mPayButton: View? = null
    var mRenewalCheckBox: View? = null
    var mCountDown: View? = null
    var mPayButtonScript: View? = null

    /**
     * Holds the product currently on offer; it is reassigned on each findExitProduct call and
     * stays null while exitSkus is empty.
     */
    var exitProduct: ProductEntity? = null
    internal val exitSkus = mutableListOf<Sku>()
    var mSource: String = ""
    var payCallBack: OnPayCallBack? = null
    var onDismissListener: (() -> Unit)? = null
    /**
     * Holds the purchase that was interrupted by login, so continuePayAfterLogin can replay it
     * with the same channel.
     */
    private var loginProductEntity: ProductEntity? = null
    private var loginChannel: Int = 0
    var mProtocolDialog: SubBaseProtocolDialog? = null
    /**
     * Set in showDialog before show() commits and cleared in onDismiss, so a second showDialog
     * call in the gap before the fragment is added is ignored.
     */
    private var isShowPending = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Logger2.d(TAG, "onCreateDialog")

        // Runs initWindow before the page-show report, so the event fires once per dialog
        // creation.
        val dialog = ComponentDialog(requireContext(), R.style.DialogFragment)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        initWindow(dialog)
        onPageShowEvent()
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the flag here lets the same instance be shown again after it closes.
        isShowPending = false
        onDismissListener?.invoke()
    }

    /**
     * Always logs the event, but sends it to ReportManager only when PermissionChecker2 grants the
     * configured nickname.
     */
    open fun onPageShowEvent() {
        Logger2.log("XhReport", "event = pay_show")
        if (PermissionChecker2.isGranted(ReportManager.context, ReportManager.config?.nickname)) {
            ReportManager.report("pay_show", null, false)
        }
    }

    private fun initWindow(dialog: Dialog) {
        dialog.window?.let {
            // With the dim amount at 0f, the area behind the dialog is not darkened.
            it.setDimAmount(RETAIN_DIALOG_DIM_AMOUNT)
            it.setGravity(Gravity.CENTER)
            StatusBarUtils.setSystemBarsTransparent(it)
        }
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
        mPayButtonScript = view.findViewById<View>(R.id.sub_bt_pay_script)

        // Preset SKUs take priority: the network fetch runs only when the subclass returns none,
        // and a failed fetch closes the dialog instead of leaving it empty.
        exitSkus.addAll(getPresetProducts())
        if(exitSkus.isEmpty()){
            fetchExitProduct(onLoaded = {
                setProductInfo()
            }, onFailed = {
                dismiss()
            })
        }else{
            setProductInfo()
        }

        // A tap before any product resolves does nothing, because exitProduct is still null.
        mPayButton?.binderClick { exitProduct?.let { clickPay(it) } }
        mCloseIcon?.binderClick { dismiss() }
    }

    private fun startCountDown(entity: ProductEntity) {
        // Asks PaySdkManager for the timer of this SKU on this page; the closure receives the
        // results for this entity and dialog.
        PaySdkManager.getTimerTag(
            entity.sku, onBindProductPage(), SubBaseRetainDialogStartCountDownClosure(entity, this)
        )
    }

    open fun onCountDownEnd() {}

    abstract fun onBindProductPage(): String

    private fun setProductInfo() {
        findExitProduct()
        exitProduct?.let {
            // Example: price 999 and showPrice 499 give an origin price of 9.99, a discount of
            // (999 - 499) / 100 = 5.00 and a shown price of 4.99. RoundingMode.DOWN truncates any
            // further digits.
            val oPrice = BigDecimal(it.sku.price).divide(BigDecimal(100), 2, RoundingMode.DOWN)
            val oPriceLong = it.sku.price - it.sku.showPrice
            val discountPrice = BigDecimal(oPriceLong).divide(BigDecimal(100), 2, RoundingMode.DOWN)

            // Whole amounts drop their decimals: a showPrice of 500 gives 500 % 100 == 0, so scale
            // 0 and the text "5", while 499 keeps two decimals.
            val oPriceDecimalDigits = if (it.sku.showPrice % 100 > 0) 2 else 0
            val price = BigDecimal(it.sku.showPrice).divide(
                BigDecimal(100), oPriceDecimalDigits, RoundingMode.DOWN
            )
            val renewalPrice = BigDecimal(it.sku.subscribePrice).divide(
                BigDecimal(100), 2, RoundingMode.DOWN
            )
            // This is the shown price as a share of the origin price, not the discount. For 4.99 /
            // 9.99 ≈ 0.4995, HALF_UP gives 0.50, multiplied by 100 that is 50.00, and setScale(0)
            // makes it 50.
            val discountPercentage = price.divide(oPrice, 2, RoundingMode.HALF_UP)
                .multiply(BigDecimal(100)).setScale(0, RoundingMode.HALF_UP)

            // A days value of -1 or 0 leaves the period empty, so the renewal text ends in a bare
            // "/".
            val renewalPeriod = if (it.sku.days == -1 || it.sku.days == 0) {
                ""
            } else {
                it.renewalPeriod
            }

            mProductPrice?.setText(price.toPlainString())
            mProductOriginPrice?.setText(oPrice.toPlainString())
            mProductDiscountPrice?.setText(discountPrice.toPlainString())
            mProductDiscountPercent?.setText(discountPercentage.toPlainString())

            // Only subscription products show the renewal price, the notice and the consent
            // checkbox; clickPay relies on the same check to decide whether consent is needed.
            if (it.isSubProduct()) {
                mProductRenewalPrice?.visibility = View.VISIBLE
                mRenewalNotice?.visibility = View.VISIBLE
                mProductRenewalPrice?.setText(renewalPrice.toPlainString() + "/" + renewalPeriod)
                mRenewalNotice?.setText(getRenewalNotice(renewalPrice.toPlainString(), renewalPeriod))
                mRenewalCheckBox?.visibility = View.VISIBLE
            } else {
                mProductRenewalPrice?.visibility = View.GONE
                mRenewalNotice?.visibility = View.GONE
                mRenewalCheckBox?.visibility = View.GONE
            }
            // The tag above the pay button appears only when external data carries a non-blank
            // btnTag; a missing external block hides it as well.
            it.external?.let { data ->
                if (data.btnTag.isNullOrBlank()) {
                    mPayButtonScript?.visibility = View.GONE
                } else {
                    mPayButtonScript?.visibility = View.VISIBLE
                    (mPayButtonScript as? TextView)?.text = data.btnTag
                }
            } ?: run {
                mPayButtonScript?.visibility = View.GONE
            }
            // A blank or absent btnText falls back to the default "subscribe now" string.
            val btnText = it.external?.btnText?.ifBlank { getString(R.string.string_sub_at_once) }
                ?: getString(R.string.string_sub_at_once)
            (mPayButton as? TextView)?.text = btnText
            (mPayButton as? LottieAnimationView)?.runCatching {
                setFontAssetDelegate(SubBaseRetainDialogSetProductInfoClosure1x3x1())
                val textDelegate = LottieTextDelegate(this)
                textDelegate.stringsToReplace.put("$", btnText)
                textDelegate.animationView?.invalidate()
                setTextDelegate(textDelegate)
            }
            // The countdown view is shown and started only while this product's timer on this page
            // has not finished.
            if (isDownTimeFinished()) {
                mCountDown?.visibility = View.GONE
            } else {
                mCountDown?.visibility = View.VISIBLE
                startCountDown(it)
            }
        }
        // Called even when no product was resolved, so overrides must allow exitProduct to be
        // null.
        onProductInfoBound()
    }

    open fun onProductInfoBound(){}

    fun fetchExitProduct(onLoaded: (() -> Unit)? = null, onFailed: (() -> Unit)? = null) {
        // The closure receives both callbacks and this dialog; the view setup passes
        // setProductInfo as onLoaded and dismiss as onFailed.
        lifecycleScope.launch(block = SubBaseRetainDialogFetchExitProductClosure(onFailed, this, onLoaded))
    }

    fun findExitProduct(): ProductEntity? {
        exitProduct = if (exitSkus.isEmpty()) {
            null
        } else {
            // SkuDataHolder chooses the product from exitSkus using the page key and the channel
            // config.
            SkuDataHolder.findExitDialogSku(onBindProductPage(), exitSkus, payChanelConfig())
        }
        return exitProduct
    }

    fun isDownTimeFinished(): Boolean {
        // A null product counts as not finished.
        return exitProduct?.isDownTimeFinished(onBindProductPage()) == true
    }

    fun isRenewalProduct(): Boolean {
        return exitProduct?.isSubProduct() == true
    }

    fun clickPay(product: ProductEntity) {
        onPayClickEvent(product)

        // Consent comes from isChecked when the view is a CheckBox, otherwise from isSelected;
        // when no view is bound, it defaults to true.
        val isCheckBox =
            (mRenewalCheckBox as? CheckBox)?.isChecked ?: mRenewalCheckBox?.isSelected ?: true
        if (product.isSubProduct()) {
            if (isCheckBox) {
                handlePay(product)
            } else {
                // The protocol dialog is created once and reused. Its onConfirm ticks the consent
                // view first, so the next clickPay goes straight to handlePay.
                if (mProtocolDialog == null) {
                    mProtocolDialog = createRenewalProtocolDialog().apply {
                        onConfirm = {
                            (mRenewalCheckBox as? CheckBox)?.let { it.isChecked = true }
                                ?: run { mRenewalCheckBox?.isSelected = true }
                            handlePay(product)
                        }
                    }
                }
                mProtocolDialog?.show(childFragmentManager, "RetainProtocolDialog")
            }
        } else {
            handlePay(product)
        }
    }

    open fun onPayClickEvent(product: ProductEntity) {
        Logger2.log("XhReport", "event = pay_click")
        if (PermissionChecker2.isGranted(ReportManager.context, ReportManager.config?.nickname)) {
            ReportManager.report("pay_click", null, false)
        }
    }

    fun handlePay(product: ProductEntity) {
        // The channel is read before the login check, so a resumed payment uses the same channel
        // as the original tap.
        val channel = getPayChannel()
        if (SubInitManager.getInitListener()?.isLogin() == true) {
            doPay(product, channel)
        } else {
            loginProductEntity = product
            loginChannel = channel
            // Payment waits for the subclass to finish login and call continuePayAfterLogin.
            onLogin()
        }
    }

    open fun getPayChannel(): Int {
        return exitProduct?.sku?.payChannel ?: 0
    }

    abstract fun onLogin()

    abstract fun payChanelConfig(): PayChanelConfig

    fun continuePayAfterLogin() {
        // Returns at once when no payment was interrupted by login.
        if (loginProductEntity == null) {
            return
        }
        doPay(loginProductEntity!!, loginChannel)
    }

    private fun doPay(entity: ProductEntity, channel: Int) {
        // Nothing happens when the product has no SKU for this channel or the fragment is detached
        // from its activity. The pay SDK's results go to closures carrying the activity, entity
        // and channel.
        entity.getPaySku(channel)?.let { sku ->
            activity?.let { activity ->
                PaySdk.pay(
                    activity,
                    sku,
                    onComplete = SubBaseRetainDialogDoPayClosure1x1x1(activity, this, entity, channel),
                    onError = SubBaseRetainDialogDoPayClosure1x1x2(activity, this, entity, channel)
                )
            }
        }
    }

    /**
     * Formats the renewal hint with the price and period, using the application context so it
     * works while the fragment is detached.
     */
    open fun getRenewalNotice(renewalPrice: String, period: String): String {
        return AppContextHolder3.appContext.resources.getString(
            R.string.string_renewal_hint, renewalPrice, period
        )
    }

    abstract fun createRenewalProtocolDialog(): SubBaseProtocolDialog

    fun showDialog(manager: FragmentManager, notExitAction: (() -> Unit)? = null) {
        // The returned value is the offer product, not a dialog; without one, notExitAction runs
        // in place of showing.
        val dialog = findExitProduct()
        if (dialog != null) {
            // Showing is skipped while the dialog is already on screen or a show is pending, to
            // avoid showing the same fragment twice.
            if (this.dialog?.isShowing == true || isShowPending || isAdded) {
                return
            }
            isShowPending = true
            show(manager, this.javaClass.simpleName)
        } else {
            notExitAction?.invoke()
        }
    }

    open fun onPayFailedEvent(product: ProductEntity, channel: Int, code: Int, msg: String) {}

    /**
     * Forwards the failure to payCallBack; onPayFailedEvent is the separate hook meant for
     * reporting.
     */
    open fun onPayFailed(code: Int, msg: String) {
        payCallBack?.onFailed(code, msg)
    }

    /**
     * Returning a non-empty list skips the network fetch in the view setup.
     */
    open fun getPresetProducts():List<Sku> {
        return emptyList()
    }

    open fun onPaySuccessEvent(product: ProductEntity, channel: Int) {
        // Reports the success with the channel used, for tracking.
        reportPaySuccess(channel)
    }

    open fun onPaySuccess(product: ProductEntity) {
        payCallBack?.onSuccess(product)
    }

    companion object {
        /**
         * The name is taken from the companion object's class, so the tag reads "Companion".
         */
        val TAG: String = Companion::class.java.simpleName
        @JvmStatic
        private var RETAIN_DIALOG_DIM_AMOUNT = 0f
    }

    /**
     * Lets the host receive purchase results; onPaySuccess and onPayFailed call it.
     */
    interface OnPayCallBack {
        fun onSuccess(entity: ProductEntity)
        fun onFailed(code: Int, msg: String)
    }
}
