/*
 * Runs a multi-product subscription paywall by filling in the hooks of SubBaseMultiFragment: the
 * view binding, the list of pay channels, the adapter, the dialogs and the login step. Once the
 * base reports that data has loaded, onFetchDataSuccess hides the loading dialog, starts the slide
 * and pulse animations and binds the selected product; onProductSelectChanged binds it again on
 * every later pick. bindProductState sets the renewal tip, which pay radios are shown and checked,
 * and the clickable protocol text. getPayChannel later reads those radios, so it depends on that
 * binding. The animator fields are replaced on each data load and cancelled in onDestroy.
 */
package com.raltevo.simple

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.base.subscribe.PaySdkManager
import com.base.subscribe.base.SubBaseMultiFragment
import com.base.subscribe.base.SubBasePaySuccessDialog
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.utils.SubSpannableUtil
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.LoadingDialog

/**
 * Every product-dependent view update goes through bindProductState, so new per-product UI belongs
 * there.
 */
class MultiProductsFragment : SubBaseMultiFragment() {

    /**
     * Kept in fields so a new load can cancel the old animators before replacing them, and
     * onDestroy can stop them.
     */
    private var pulseAnimatorSet: AnimatorSet? = null
    private var slideAnimator: ObjectAnimator? = null

    /**
     * Set in onCreateView; every use goes through safe calls, so a call made when it is null
     * changes nothing.
     */
    private var binding: MultiProductsBinding? = null

    /**
     * Built on first use with requireActivity(), so that first use must happen while the fragment
     * is attached; a dismiss call made earlier will create the dialog.
     */
    internal val loadingDialog: LoadingDialog by lazy { LoadingDialog(requireActivity()) }

    internal fun dismissLoadingDialog() {
        loadingDialog.dismiss()
    }

    // 登录完成后：需要关闭页面时提示并关闭，否则继续支付
    fun handleLoginResult(activity: Activity, finishPage: Boolean) {
        // The loading dialog is dismissed before either branch, so it never stays on screen after
        // finishing the page or resuming payment.
        dismissLoadingDialog()
        if (finishPage) {
            showToast(2131821205)
            activity.finish()
        } else {
            continuePayAfterLogin()
        }
    }

    fun showToast(resId: Int) {
        // Does nothing when the fragment is detached; otherwise centres the toast before showing
        // it.
        if (context != null) {
            val text = ResourceUtils.getString(resId)
            ToastHelper.setGravity(Gravity.CENTER, 0, 0)
            ToastHelper.show(text)
        }
    }

    override fun onBindPage(): String {
        // Same page tag that createSubAdapter passes to MultiProductAdapter.
        return "page1"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so it replaces any closeDownTime value the base sets there.
        closeDownTime = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        val viewBinding = MultiProductsBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    // 只有一个渠道时直接使用，否则按选中的单选按钮决定
    override fun getPayChannel(): Int {
        // Must match payChanelConfig. With Huawei pay the list is [5], which returns 5 without
        // reading any radio; otherwise [1, 0] is used and the radios decide.
        val list = if (PaySdkManager.isSupportHuaweiPay()) listOf(5) else listOf(1, 0)
        if (list.size == 1) {
            return list.first()
        }
        val isFirstChecked = binding?.payRadioFirst?.isChecked == true
        // First radio checked gives 0, anything else gives 1. A null binding also gives 1.
        return if (isFirstChecked && list.contains(0)) 0 else 1
    }

    //配置渠道
    override fun payChanelConfig(): PayChanelConfig {
        val list = if (PaySdkManager.isSupportHuaweiPay()) listOf(5) else listOf(1, 0)
        // The same list as getPayChannel, handed to the base as the allowed channels.
        return PayChanelConfig(list)
    }

    //设置划线价
    override fun setDeleteLineText(sourceString: String): CharSequence {
        val canHuaweiPay = PaySdkManager.isSupportHuaweiPay()
        if (canHuaweiPay) {
            // Huawei-pay devices use SubSpannableUtil.addDeleteLine with "&" as its second
            // argument; all other devices keep the base formatting.
            return SubSpannableUtil.addDeleteLine(sourceString, "&")
        } else {
            return super.setDeleteLineText(sourceString)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pulse set repeats without end, so it must be cancelled here or it keeps running.
        pulseAnimatorSet?.cancel()
        slideAnimator?.cancel()
    }

    override fun createSubAdapter(): SubBaseProductAdapter {
        return MultiProductAdapter("page1")
    }

    override fun createSubSuccessDialog(): SubBasePaySuccessDialog {
        return PaySuccessDialog()
    }

    override fun createRenewalProtocolDialog(): SubBaseProtocolDialog {
        // The dialog gets whichever product is selected at the moment it is created.
        return ProtocolDialog(curSelectedProduct)
    }

    override fun createExitRetainDialog(): SubBaseRetainDialog? {
        // No exit retain dialog is supplied.
        return null
    }

    override fun onFetchDataFailed() {
        // The loading dialog is also closed on failure, so it cannot stay open.
        dismissLoadingDialog()
    }

    override fun onFetchDataSuccess() {
        dismissLoadingDialog()
        // Stops the previous slide before a new one is assigned, so repeated loads do not leave
        // older runs going.
        slideAnimator?.cancel()
        val screenWidth = ScreenUtils.getScreenWidth()
        binding?.slideImage?.let { slideImage ->
            slideAnimator = ObjectAnimator.ofFloat(slideImage, "translationX", 0f, screenWidth.toFloat())
            slideAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {

                }
            })
            slideAnimator?.duration = 1000
            slideAnimator?.start()
        }

        binding?.pulseText?.let { pulseText ->
            var scaleXAnimator = ObjectAnimator.ofFloat(pulseText, "scaleX", 1f, 1.05f, 1f)
            var scaleYAnimator = ObjectAnimator.ofFloat(pulseText, "scaleY", 1f, 1.05f, 1f)
            // The old set is cancelled before it is replaced, so only one pulse drives the text.
            pulseAnimatorSet?.cancel()
            pulseAnimatorSet = AnimatorSet()
            scaleXAnimator.repeatCount = ObjectAnimator.INFINITE
            scaleYAnimator.repeatCount = ObjectAnimator.INFINITE
            scaleXAnimator.repeatMode = ObjectAnimator.REVERSE
            scaleYAnimator.repeatMode = ObjectAnimator.REVERSE
            pulseAnimatorSet?.playTogether(scaleXAnimator, scaleYAnimator)
            pulseAnimatorSet?.duration = 1000
            pulseAnimatorSet?.start()
        }

        // With no product selected, the product-dependent views keep their current state.
        val product = curSelectedProduct;
        if (product != null) {
            bindProductState(product)
        }
    }

    override fun onProductSelectChanged(product: ProductEntity, pos: Int) {
        //处理选中商品之后的样式
        bindProductState(product);
    }

    /**
     * Sets the renewal tip, the pay radios, the renewal checkbox and the protocol text for the
     * product.
     */
    private fun bindProductState(product: ProductEntity) {

        // The tip shows only when the sku's channel is 5 and the product is a subscription.
        val isHuawei = product.sku?.payChannel == 5
        var canContinuous = isHuawei && product.isSubProduct()
        //续订管理
        binding?.subscribeTipView?.visibility = if (canContinuous) View.VISIBLE else View.GONE

        //续订管理
        val isSubscribe = binding?.subscribeTipView?.visibility == View.VISIBLE
        if (isSubscribe) {
            // Any error from price formatting is swallowed, and the previous renewal text stays on
            // screen.
            try {
                val formatPrice =
                    AppUtils.changeF2Y(product.sku.subscribePrice.toString())
                val subscribePeriod = product.getRenewalPeriod()
                binding?.renewalPriceText?.text = getString(R.string.ts_multi_subscribe_price, formatPrice, subscribePeriod)
            } catch (ignore: Throwable) {
                // 价格信息异常时不更新续订价格
            }
        }

        //设置支付方式显隐和选中状态
        val channelList = product.supportPayChannel()
        // Channel 0 controls the first radio and channel 1 the second; the divider shows only when
        // both are present.
        val hasWeChat = channelList.contains(0)
        val hasAli = channelList.contains(1)
        //隐藏不支持的支付方式
        binding?.payRadioFirst?.visibility = if (hasWeChat) View.VISIBLE else View.GONE
        binding?.payRadioSecond?.visibility = if (hasAli) View.VISIBLE else View.GONE
        binding?.payDivider?.visibility = if (hasWeChat && hasAli) View.VISIBLE else View.GONE
        //切换支付渠道
        if (product.isDefaultSelectedWxPay()) {
            binding?.payRadioFirst?.isChecked = true
            binding?.payRadioSecond?.isChecked = false
        } else {
            binding?.payRadioFirst?.isChecked = false
            binding?.payRadioSecond?.isChecked = true
        }
        //设置续订状态
        curSelectedProduct?.let {
            binding?.subRenewalCheckBox?.visibility =
                if (!it.isSubProduct()) View.INVISIBLE else View.VISIBLE
            if (it.isSubProduct()) {
                binding?.protocolText?.let { protocolTextView ->
                    curSelectedProduct?.let { selectedProduct ->
                        val subProtocolName =
                            "《${getString(R.string.ts_auto_renewal)}》"
                        val protocolName =
                            "《${getString(R.string.ts_protocol)}》"
                        val formatPrice =
                            AppUtils.changeF2Y(selectedProduct.sku.subscribePrice.toString())
                        val subscribePeriod = selectedProduct.getRenewalPeriod()
                        val renewalPrice = getString(
                            2131820958,
                            formatPrice,
                            subscribePeriod
                        )
                        val subProtocolInfo = getString(
                            R.string.ts_multi_subscribe_protocol_info,
                            protocolName,
                            subProtocolName,
                            renewalPrice
                        )
                        val subProtocolText = SpannableString(subProtocolInfo)
                        // Each span's range comes from the first indexOf match of its substring in
                        // the formatted text, so each range covers that substring's first
                        // occurrence.
                        val subProtocolIndex = subProtocolInfo.indexOf(subProtocolName)
                        val protocolIndex = subProtocolInfo.indexOf(protocolName)
                        val renewalPriceIndex = subProtocolInfo.indexOf(renewalPrice)
                        val renewalPriceSpan = ForegroundColorSpan(
                            ContextCompat.getColor(protocolTextView.context, R.color.tsSub99)
                        )
                        subProtocolText.setSpan(
                            TitleLinkSpan("#3B6CFD", protocolTextView),
                            subProtocolIndex, subProtocolIndex + subProtocolName.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        subProtocolText.setSpan(
                            ProtocolLinkSpan("#3B6CFD", protocolTextView),
                            protocolIndex, protocolIndex + protocolName.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        subProtocolText.setSpan(
                            renewalPriceSpan,
                            renewalPriceIndex, renewalPriceIndex + renewalPrice.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // The icon covers the last character. If the text is 40 characters long,
                        // the icon spans 39–40 and the PriceClickSpan below spans 38–40.
                        subProtocolText.setSpan(
                            IconImageSpan(protocolTextView.context, R.mipmap.ts_multi_info),
                            subProtocolInfo.length - 1, subProtocolInfo.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        subProtocolText.setSpan(
                            PriceClickSpan(formatPrice, subscribePeriod),
                            subProtocolText.length - 2, subProtocolText.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        // A transparent highlight hides the tap flash. LinkMovementMethod is what
                        // sends taps to clickable spans.
                        protocolTextView.highlightColor =
                            ContextCompat.getColor(protocolTextView.context, R.color.transparent)
                        protocolTextView.text = subProtocolText
                        protocolTextView.movementMethod = LinkMovementMethod.getInstance()
                    }
                }
            } else {
                // Products that are not subscriptions get a single protocol link and no renewal
                // price.
                val protocolName =
                    "《${getString(R.string.ts_protocol)}》"
                val protocolInfo =
                    getString(2131821305, protocolName)
                val protocolText = SpannableString(protocolInfo)
                val protocolIndex = protocolInfo.indexOf(protocolName)
                protocolText.setSpan(
                    ProtocolClickSpan(),
                    protocolIndex, protocolIndex + protocolName.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Applied only while attached, because the colour lookup needs a context.
                context?.let { ctx ->
                    binding?.protocolText?.highlightColor =
                        ContextCompat.getColor(ctx, R.color.transparent)
                    binding?.protocolText?.text = protocolText
                    binding?.protocolText?.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }


    }

    /**
     * 直接登录微信支付宝等方式支持，重写该方法控制
     */
    override fun onLogin() {
        // Login starts only when the fragment has an activity.
        activity?.let {
            val isHuawei = PaySdkManager.isSupportHuaweiPay()
            // Both elements come from the same Huawei-support flag.
            val channelList = Pair(isHuawei, isHuawei)
            PhoneLoginHelper.setBottomBtnShow(channelList, Pair(true, true), null, Pair(false, false))
            // The callback is registered before startOneKeyLogin, so it is already in place when
            // login begins.
            PhoneLoginHelper.setLoginCallBack(PhoneLoginCallback(this, it))
            PhoneLoginHelper.startOneKeyLogin(it)
        }
    }

    override fun isUseLocalData(): Boolean {
        // Always true; the base decides what using local data means.
        return true
    }

}
