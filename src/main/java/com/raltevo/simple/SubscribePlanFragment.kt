/*
 * Subscription page for the page key "page1", built on SubBaseMultiFragment by supplying its
 * hooks: layout, adapter, dialogs, local-data use and payment channels. A loading dialog is shown
 * when the view is created if no local data for "page1" exists yet, and onFetchDataSuccess or
 * onFetchDataFailed dismisses it. After a fetch, and on each product selection, bindProductState
 * sets the countdown row and the pay radios, then refreshAgreementText rebuilds the clickable
 * agreement line for curSelectedProduct. onLogin registers the login callbacks before starting
 * one-key login, and handleLoginResult either finishes the activity or resumes payment.
 */
package com.raltevo.simple

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.subscribe.PaySdkManager
import com.base.subscribe.base.SubBaseMultiFragment
import com.base.subscribe.base.SubBasePaySuccessDialog
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.base.subscribe.utils.CountDownTimeUtils
import com.base.subscribe.utils.MyCountDownTimer
import com.base.subscribe.utils.SubSpannableUtil
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.LoadingDialog
import com.tools.pay.PaySdk
import java.math.BigDecimal
import kotlinx.coroutines.launch

class SubscribePlanFragment : SubBaseMultiFragment() {

    /**
     * Set in onCreateView; every later use goes through ?. so callbacks that run without a view do
     * nothing.
     */
    var binding: FragmentSubscribePlanBinding? = null

    /**
     * Lazy so requireActivity() is only called on first use, which needs the fragment to be
     * attached.
     */
    private val loadingDialogLazy = lazy { LoadingDialog(requireActivity()) }

    /**
     * Created on the first tap of the help icon in the agreement text, and reused for later taps.
     */
    val payDialogLazy = lazy { SubscribeDialogLauncher(requireActivity()) }

    val loadingDialog: LoadingDialog
        get() = loadingDialogLazy.value

    fun dismissLoadingDialog() {
        loadingDialog.dismiss()
    }

    // 倒计时
    var countDownTimer: MyCountDownTimer? = null
    /**
     * Both callbacks write the three entries of getCountDownTime into the hour, minute and second
     * fields in that order: onStart uses the full duration and onTick the time left.
     */
    val countDownCallback = object : MyCountDownTimer.DefaultTimerCallBack() {
        override fun onStart(milliMax: Long) {
            super.onStart(milliMax)
            val countDown = CountDownTimeUtils.getCountDownTime(milliMax)
            binding?.apply {
                hourText.text = countDown[0]
                minuteText.text = countDown[1]
                secondText.text = countDown[2]
            }
        }

        override fun onTick(milliLeft: Long) {
            val countDown = CountDownTimeUtils.getCountDownTime(milliLeft)
            binding?.apply {
                hourText.text = countDown[0]
                minuteText.text = countDown[1]
                secondText.text = countDown[2]
            }
        }

        override fun onFinish() {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.closeIcon?.clickThrottle { requireActivity().finish() }
        // The "page1" key must match onBindPage, the adapter key and the countdown calls, or this
        // check looks at another page's data.
        if (!SkuDataHolder.isLocalMultiHadData("page1") && !loadingDialog.isShowing) {
            loadingDialog.show()
        }
    }

    override fun onCountDownProductRemoved() {
        super.onCountDownProductRemoved()
    }

    /**
     * Callbacks are registered before startOneKeyLogin so that every login outcome reaches this
     * fragment; with no activity attached, nothing is set up.
     */
    override fun onLogin() {
        // 手动登录
        val activity = activity ?: return
        val showHuawei = PaySdkManager.isSupportHuaweiPay()
        // The Huawei support flag fills both slots of the pair, so the Huawei entry follows
        // whether the device supports Huawei pay.
        val loginRule = Pair(showHuawei, showHuawei)
        PhoneLoginHelper.setBottomBtnShow(
            loginRule,
            Pair(true, true),
            null,
            Pair(false, false)
        )
        PhoneLoginHelper.setLoginCallBack(
            object : BaseLoginHandler() {
                override fun onLoginFailed(
                    type: String,
                    code: String,
                    reason: String,
                    msg: String
                ) {
                    super.onLoginFailed(type, code, reason, msg)
                    // A failed one-key login always gives its own toast, whatever its code or
                    // reason.
                    if (type == "one_key_login") {
                        showToast(R.string.sub_one_key_login_failed)
                        return
                    }
                    // The key joins code and reason with an underscore, e.g. code "401" and reason
                    // "H4002" give "401_H4002"; any pair not listed falls back to the user-info
                    // failure text.
                    val id = when (code + "_" + reason) {
                        "401_H4002" -> R.string.sub_network_satus_401
                        "300_H3017" -> R.string.sub_network_satus_300
                        "-1_net_err" -> R.string.sub_network_disconnected
                        else -> R.string.sub_local_getUserInfo_failed
                    }
                    showToast(id)
                }

                override fun onLoginSuccess(type: String) {
                    // 登录成功后查询用户状态
                    this@SubscribePlanFragment.lifecycleScope.launch(
                        block = QueryUserSuspendLambda(this@SubscribePlanFragment, activity)
                    )
                }

                override fun onAliLogin(type: String) {
                    PaySdk.loginAlipay(
                        requireActivity(),
                        PhoneLoginListener(this@SubscribePlanFragment, activity)
                    )
                }

                override fun onHuaweiLogin(type: String) {
                    // The loading dialog stays up while the Huawei login runs; handleLoginResult
                    // is the method here that dismisses it.
                    this@SubscribePlanFragment.activity?.let { currentActivity ->
                        if (!loadingDialog.isShowing) {
                            loadingDialog.show()
                        }
                        PaySdkManager.forceLoginHuaWeiWithoutCheckEnv(
                            currentActivity,
                            PhoneLoginFallbackListener(this@SubscribePlanFragment, currentActivity)
                        )
                    }
                }
            }
        )
        PhoneLoginHelper.startOneKeyLogin(activity)
    }

    /**
     * Dismisses the loading dialog first so it never stays over a finished activity or the resumed
     * payment flow.
     */
    fun handleLoginResult(activity: Activity, isLogin: Boolean) {
        dismissLoadingDialog()
        if (isLogin) {
            // 告诉用户 登陆成功
            showToast(R.string.sub_login_success)
            activity.finish()
        } else {
            // 继续拉起支付
            continuePayAfterLogin()
        }
    }

    fun showToast(resId: Int) {
        // No-op once the fragment is detached, since there is no context to show the toast in.
        context?.let {
            Toast.makeText(it, resId, Toast.LENGTH_SHORT).show()
        }
    }

    override fun createRenewalProtocolDialog(): SubBaseProtocolDialog {
        return ProtocolDialog(curSelectedProduct)
    }

    override fun setDeleteLineText(sourceString: String): CharSequence {
        return SubSpannableUtil.addDeleteLine(sourceString, "&")
    }

    override fun setRecyclerViewLayoutManager() {
        context?.let {
            mRecyclerView?.layoutManager = LinearLayoutManager(it)
        }
    }

    override fun createSubAdapter(): SubBaseProductAdapter {
        // Uses the same "page1" key as onBindPage.
        return ProductPlanTwoAdapter("page1")
    }

    override fun createSubSuccessDialog(): SubBasePaySuccessDialog {
        return PaySuccessDialog()
    }

    /**
     * The product is bound only when one is selected; with none, the agreement refresh also
     * returns early.
     */
    override fun onFetchDataSuccess() {
        dismissLoadingDialog()
        refreshAgreementText()
        curSelectedProduct?.let {
            bindProductState(it)
        }
    }

    fun bindProductState(product: ProductEntity) {
        // 倒计时
        if (product.isDownTimeFinished("page1")) {
            binding?.countDownLayout?.visibility = View.GONE
        } else {
            binding?.countDownLayout?.visibility = View.VISIBLE
            PaySdkManager.getTimerTag(product.sku, "page1", CountdownStarter(this, product))
        }
        // Channel 0 is paired with wxPayRadio and channel 1 with aliPayRadio; the divider shows
        // only when both appear.
        val support = product.supportPayChannel()
        val isSupportWx = support.contains(0)
        val isSupportAli = support.contains(1)
        binding?.apply {
            wxPayRadio.visibility = if (isSupportWx) View.VISIBLE else View.GONE
            aliPayRadio.visibility = if (isSupportAli) View.VISIBLE else View.GONE
            payChannelDivider.visibility =
                if (isSupportWx && isSupportAli) View.VISIBLE else View.GONE
            // Exactly one radio ends up checked, WeChat when the product defaults to it and Alipay
            // otherwise, even if that radio is hidden.
            if (product.isDefaultSelectedWxPay()) {
                wxPayRadio.isChecked = true
                aliPayRadio.isChecked = false
            } else {
                wxPayRadio.isChecked = false
                aliPayRadio.isChecked = true
            }
        }
        refreshAgreementText()
    }

    override fun onFetchDataFailed() {
        dismissLoadingDialog()
    }

    override fun onProductSelectChanged(product: ProductEntity, position: Int) {
        // The Huawei block and its price line appear only for subscription products that default
        // to Huawei pay; otherwise the price text is left untouched.
        val supportHuaWei =
            product.isSubProduct() && product.isDefaultSelectedHuaWeiPay()
        binding?.huaweiPayLayout?.visibility = if (supportHuaWei) View.VISIBLE else View.GONE
        if (supportHuaWei) {
            // The price is divided by 100 for display, e.g. 1990 gives "19.9"; dividing by 100
            // always ends, so the unscaled divide cannot throw.
            val price = BigDecimal.valueOf(product.sku.subscribePrice)
                .divide(BigDecimal(100)).toPlainString()
            val unit = product.getRenewalPeriod()
            binding?.priceText?.text = getString(R.string.sub_huawei_price_tip, price, unit)
        }
        refreshAgreementText()
        bindProductState(product)
    }

    override fun onPaySuccess(product: ProductEntity) {
        super.onPaySuccess(product)
    }

    override fun onPayFailed(code: Int, msg: String) {
        super.onPayFailed(code, msg)
    }

    override fun createExitRetainDialog(): SubBaseRetainDialog? {
        // No exit retention dialog is offered on this page.
        return null
    }

    override fun isUseLocalData(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.fragment_subscribe_plan, container, false)
        binding = FragmentSubscribePlanBinding.bind(view)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate, so the zero is in place before any later lifecycle step reads
        // it.
        closeDownTime = 0
    }

    fun refreshAgreementText() {
        val binding = binding ?: return
        val agreementText = binding.agreementText
        // Needs both the view and a selected product; if either is missing, the previous text
        // stays.
        val product = curSelectedProduct ?: return
        val registerProtocol = "《" + getString(R.string.sub_user_protocol) + "》"
        val privacyProtocol = "《" + getString(R.string.sub_privacy_protocol) + "》"
        // Subscription products get two protocol links, a red price and a help icon; other
        // products get only the user protocol link.
        if (product.isSubProduct()) {
            val weekPrice =
                BigDecimal.valueOf(product.sku.subscribePrice).divide(BigDecimal(100))
                    .toPlainString()
            val unit = product.getRenewalPeriod()
            val bigPrice = getString(R.string.sub_price_with_unit, weekPrice, unit)
            val mainProtocol = getString(R.string.sub_service_protocol_with_param,
                privacyProtocol, registerProtocol, bigPrice)
            val stringText = SpannableString(mainProtocol)
            // Each inserted piece must appear in the formatted string: indexOf returns -1
            // otherwise, and setSpan would throw on that range.
            val startIndexOne = mainProtocol.indexOf(registerProtocol)
            val startIndexTwo = mainProtocol.indexOf(privacyProtocol)
            val startPrice = mainProtocol.indexOf(bigPrice)
            // WebLinkClickHandlerTwo is spanned over the user protocol and WebLinkClickHandlerOne
            // over the privacy protocol.
            val oneClick = WebLinkClickHandlerTwo()
            val twoClick = WebLinkClickHandlerOne()
            val weekPriceSpan =
                ForegroundColorSpan(ContextCompat.getColor(agreementText.context, R.color.red_all))
            // Null without a context, in which case neither the icon nor its click span is added.
            val iconHelpSpan = context?.let {
                AutoRenewalHelpSpan(it.resources.getDrawable(R.drawable.ic_pay_help))
            }
            // 协议点击操作
            stringText.setSpan(
                oneClick,
                startIndexOne,
                startIndexOne + registerProtocol.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            stringText.setSpan(
                twoClick,
                startIndexTwo,
                startIndexTwo + privacyProtocol.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 价格颜色
            stringText.setSpan(
                weekPriceSpan,
                startPrice,
                startPrice + bigPrice.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The icon replaces the last character of the text, and a click span over the last two
            // characters opens the renewal price dialog unless it is already showing.
            iconHelpSpan?.let { spanIcon ->
                stringText.setSpan(
                    spanIcon,
                    mainProtocol.length - 1,
                    mainProtocol.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                val spanText = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (!payDialogLazy.value.isShowing) {
                            // 弹出对应的续费窗口
                            payDialogLazy.value.showPrice(weekPrice, unit)
                        }
                    }
                }
                stringText.setSpan(
                    spanText,
                    stringText.length - 2,
                    stringText.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            agreementText.highlightColor =
                ContextCompat.getColor(agreementText.context, R.color.sub_common_transparent)
            // LinkMovementMethod is needed for the ClickableSpans to get taps; the transparent
            // highlight colour hides the tap background.
            agreementText.text = stringText
            // 去掉背景色
            agreementText.highlightColor =
                ContextCompat.getColor(agreementText.context, R.color.sub_common_transparent)
            agreementText.movementMethod = LinkMovementMethod.getInstance()
        } else {
            val mainProtocol =
                getString(R.string.sub_register_agreement_protocol_normal, registerProtocol)
            val stringText = SpannableString(mainProtocol)
            val startIndexOne = mainProtocol.indexOf(registerProtocol)
            // Non-subscription products use WebLinkClickHandlerThree for the user protocol link.
            val oneClick = WebLinkClickHandlerThree()
            // 协议点击操作
            stringText.setSpan(
                oneClick,
                startIndexOne,
                startIndexOne + registerProtocol.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            agreementText.text = stringText
            // 去掉背景色
            agreementText.highlightColor =
                ContextCompat.getColor(agreementText.context, R.color.sub_common_transparent)
            agreementText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onBindPage(): String {
        // Page key shared with the local-data check, the adapter and the countdown calls in this
        // class.
        return "page1"
    }

    override fun payChanelConfig(): PayChanelConfig {
        // Huawei-capable devices get channel 5 alone; other devices get Alipay (1) and WeChat (0).
        val isSupportHuaWei = PaySdkManager.isSupportHuaweiPay()
        return PayChanelConfig(
            if (isSupportHuaWei) listOf(5)
            else listOf(1, 0)
        )
    }

    override fun getPayChannel(): Int {
        // Builds the same list as payChanelConfig, so the chosen channel is always one of the
        // configured ones.
        val isSupportHuaWei = PaySdkManager.isSupportHuaweiPay()
        val payChannels = if (isSupportHuaWei) listOf(5)
        else listOf(1, 0)
        // 只有一个渠道时直接使用
        return if (payChannels.size == 1) {
            // With Huawei support this is always 5, whatever the radios show.
            payChannels.first()
        } else {
            // 其他
            val isPayByWx = (binding?.wxPayRadio?.isChecked ?: false) && payChannels.contains(0)
            // WeChat is chosen only when its radio is checked; a missing binding or an unchecked
            // radio gives Alipay, 1.
            if (isPayByWx) 0
            else 1
        }
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
