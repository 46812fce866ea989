/*
 * Shows a paywall page that lists products, lets the user pick a pay channel and starts payment.
 * Theme attributes read in onCreate fill the fields and a ProductItemStyle, which onViewCreated
 * applies to the views before it wires up the clicks, the banner, the close countdown and the back
 * handler. Products arrive through the view model's state flow after vipDialog(source) is called.
 * Each emission selects the first product, and bindProduct rebuilds the protocol text, renewal
 * hint, button label and pay channel radios for it. Pay requests go through payWithLoginCheck,
 * which either pays at once or saves selectedProduct and pendingPayChannel so loginLauncher can
 * pay once login returns.
 */
package com.raltevo.simple

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.SubCallback
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.base.subscribe.bean.BannerInfo
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.adapter.ProductAdapter
import com.base.subscribe.module.product.dialog.AutoRenewalNoticeDialog
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog
import com.base.subscribe.module.product.dialog.ForeverVipBuySuccessDialog
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog
import com.base.subscribe.utils.MyCountDownTimer
import com.base.subscribe.widget.banner.BannerDriver
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import kotlinx.coroutines.launch
import java.math.BigDecimal

class MultProductFragment: Fragment() {

    /**
     * 展示一个商品列表
     * 商品分为：1按周期自动续期、2一次性/不会续期，两种情况支付页样式不同
     */
    companion object {
        /**
         * Matches the code getSelectedPayChannel returns when the WeChat radio is checked, and is
         * the starting value of pendingPayChannel.
         */
        const val WX_PAY_CHANNEL = 0

        /**
         * The page for [source] with [callback] as its host callback; the pay channels go to
         * [PayChanelHolder], which the product loader reads. The page loads its own products, so
         * [skuList] is not read.
         */
        @JvmStatic
        fun newInstance(
            source: String,
            skuList: ArrayList<Sku>,
            payChanelConfig: PayChanelConfig,
            callback: SubCallback?
        ): MultProductFragment {
            // The pay channel config goes into a shared holder, not into this instance, so the
            // last page created decides what every reader of PayChanelHolder sees.
            PayChanelHolder.config = payChanelConfig
            return MultProductFragment().apply {
                // Only the source survives in the arguments Bundle. When the system recreates the
                // fragment, onCreate reads it back from there.
                arguments = Bundle().apply { putString("source", source) }
                // The callback is a plain field, not part of the arguments, so a fragment
                // recreated by the system starts with subCallback null.
                subCallback = callback
            }
        }
    }

    /**
     * Assigned in onCreateView. Any member that touches it before that point, or after the view is
     * gone, throws.
     */
    lateinit var viewBinding: MultProductBinding
    lateinit var viewModel: MultProductViewModel
    var autoRenewalNoticeDialog: AutoRenewalNoticeDialog? = null
    var exitDetainmentDialog: VipExitDetainmentDialog? = null
    var bannerDriver: BannerDriver? = null
    var productAdapter: ProductAdapter? = null
    var payWarnDialog: WxPayWarnDialog? = null
    var themeConfig: ProductItemStyle? = null
    var source: String = ""
    var selectedProduct: ProductEntity? = null
    /**
     * Holds the channel chosen when payment was deferred for login. loginLauncher reads it
     * together with selectedProduct.
     */
    var pendingPayChannel = WX_PAY_CHANNEL
    var loadingDialog: LoadingDialog2? = null

    // 订阅中心界面 自定义UI样式
    var bannerAdapter: SubscribeBannerAdapter? = null
    var bannerList: MutableList<BannerInfo> = mutableListOf()
    var isShowSubNotice = true
    var subNoticeTextColor: ColorStateList? = null
    var pageBackground: Drawable? = null
    var maskBackground: Drawable? = null
    var vipRenewalProtocol: String = ""
    var vipServiceProtocol: String = ""
    var autoRenewalHelpIcon: Drawable? = null
    /**
     * Colour for the clickable protocol titles, passed to each protocol span in bindProduct.
     * onCreate overwrites it from the theme, using this same value as the default.
     */
    var subLinkSpanColor: Int = 0xFF666666.toInt()
    var subProtocolTextColor: Int = 0xFFB3B3B3.toInt()
    var autoRenewalNoticeDialogStyle = R.style.AutoRenewalNoticeDialog
    var exitDialogEnabled = true
    var memberNoticeDialogStyle = R.style.MemberNoticeDialog
    var subSuccessDialogStyle = R.style.SubSuccessDialog
    var networkIcon: Drawable? = null
    var networkButtonBackground: Drawable? = null
    var networkButtonTextColor: ColorStateList? = null

    // 界面是否使用系统默认特效，默认启用
    var useDefaultLayout = true
    // 该页面是否是全面屏，设置状态栏的高度。默认为全面屏
    var applyWindowInsets = true
    /**
     * Only its sign is checked: zero or less shows the close icon at once. The countdown itself
     * always runs for a fixed three seconds.
     */
    var countdownMillis = 3000L
    /**
     * Whole seconds left on the close countdown, updated on each tick.
     */
    var pendingTime: Long = 0
    /**
     * Becomes true once the close icon may act: after the countdown, at once when countdownMillis
     * is zero or less, or when the network error page shows the icon.
     */
    var isCloseIconVisible = false
    var isShowCloseIcon = true
    var closeIcon: Drawable? = null
    var subCallback: SubCallback? = null

    /**
     * Registered while the fragment is being constructed, because activity result launchers must
     * be registered before the fragment is created. The result code is ignored. After any return
     * from the login screen, payment goes ahead only if login is still forced and the user is now
     * logged in, using the product and channel that payWithLoginCheck saved.
     */
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (SubInitManager.isForceLoginPay && UserManager.isLogin()) {
            doPay(selectedProduct, pendingPayChannel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves source empty. It is still passed to onPageShow and vipDialog.
        source = arguments?.getString("source") ?: ""
        Logger2.d("MultProductFragment", "mSource = $source")
        viewModel = ViewModelProvider(this)[MultProductViewModel::class.java]

        // Resolves the SubscribeTheme attributes from the style given by the subscription config.
        // typedArray is null when there is no context, and then every field keeps its declared
        // default.
        val typedArray = context?.theme?.obtainStyledAttributes(
            SubInitManager.getSubConfig().getThemeRes(),
            R.styleable.SubscribeTheme
        )
        typedArray?.apply {
            // Inside this block context is non-null, because typedArray is only non-null when
            // context was present, so the context!! fallbacks here cannot hit a null.
            this@MultProductFragment.closeIcon =
                getDrawable(R.styleable.SubscribeTheme_closeIcon)
                    ?: AppCompatResources.getDrawable(context!!, R.drawable.sub_vip_mult_close)
            isShowCloseIcon = getBoolean(R.styleable.SubscribeTheme_isShowCloseIcon, true)
            this@MultProductFragment.pageBackground =
                getDrawable(R.styleable.SubscribeTheme_pageBackground) ?: ColorDrawable(Color.BLACK)
            this@MultProductFragment.maskBackground =
                getDrawable(R.styleable.SubscribeTheme_maskBackground)
                    ?: AppCompatResources.getDrawable(
                        context!!,
                        R.drawable.bg_sub_mask
                    )
            isShowSubNotice =
                getBoolean(R.styleable.SubscribeTheme_isShowSubNotice, true)
            subNoticeTextColor =
                getColorStateList(R.styleable.SubscribeTheme_subNoticeTextColor)
            val productItemBackground =
                getResourceId(R.styleable.SubscribeTheme_productItemBackground, R.drawable.bg_product_item)
            val productTitleTextColor =
                getColorStateList(R.styleable.SubscribeTheme_productTitleTextColor)
            val productDescribeTextColor =
                getColorStateList(R.styleable.SubscribeTheme_productDescribeTextColor)
            val productOriginalPriceTextColor =
                getColorStateList(R.styleable.SubscribeTheme_productOriginalPriceTextColor)
            val productPriceTextColor =
                getColorStateList(R.styleable.SubscribeTheme_productPriceTextColor)
            val productItemBadgeTextColor =
                getColorStateList(R.styleable.SubscribeTheme_productItemBadgeTextColor)
            val productItemBadge = getDrawable(R.styleable.SubscribeTheme_productItemBadge)
                ?: AppCompatResources.getDrawable(context!!, R.drawable.sub_vip_script)
            // A non-zero gravity value turns off the right-side badge below, even if
            // productItemBadgeRightShow is true in the theme. For example, gravity 1 with
            // rightShow true gives rightShow false.
            val productItemBadgeLeftShow =
                getInt(R.styleable.SubscribeTheme_productItemBadgeGravity, 0)
            var productItemBadgeRightShow =
                getBoolean(R.styleable.SubscribeTheme_productItemBadgeRightShow, false)
            if(productItemBadgeLeftShow != 0) {
                productItemBadgeRightShow = false
            }
            val productItemBadgeRightLottie =
                getString(R.styleable.SubscribeTheme_productItemBadgeRightLottie) ?:""
            val countdownBackground =
                getDrawable(R.styleable.SubscribeTheme_countdownBackground)
            val countdownTextColor =
                getColorStateList(R.styleable.SubscribeTheme_countdownTextColor)
            // The pay channel background and button are kept as resource ids, not drawables.
            // onViewCreated inflates a separate drawable from the id for each radio button.
            val payChannelBackground = getResourceId(
                R.styleable.SubscribeTheme_payChannelBackground, R.drawable.pay_chanenl_radius_10
            )
            val payChannelTextColor =
                getColorStateList(R.styleable.SubscribeTheme_payChannelTextColor)
            val payChannelButton =
                getResourceId(
                    R.styleable.SubscribeTheme_payChannelButton,
                    R.drawable.pay_way_state
                )
            val payChannelAliIcon = getDrawable(R.styleable.SubscribeTheme_payChannelAliIcon)
                ?: AppCompatResources.getDrawable(context!!, R.drawable.ic_pay_alipay)
            val payChannelWeChatIcon = getDrawable(R.styleable.SubscribeTheme_payChannelWeChatIcon)
                ?: AppCompatResources.getDrawable(context!!, R.drawable.ic_pay_wx)
            val payChannelHuaWeiIcon = getDrawable(R.styleable.SubscribeTheme_payChannelHuaWeiIcon)
                ?: AppCompatResources.getDrawable(context!!, R.drawable.icon_hua_wei_pay)
            val payChannelHonorIcon = getDrawable(R.styleable.SubscribeTheme_payChannelHonorIcon)
                ?: AppCompatResources.getDrawable(context!!, R.drawable.icon_default_user)
            val agreeButton =
                getDrawable(R.styleable.SubscribeTheme_agreeButton)
            // Without a theme value, the button falls back to a Lottie file name. setPayButtonText
            // later loads it through setAnimation.
            val subButtonLottie =
                getString(R.styleable.SubscribeTheme_subButtonLottie)
                    ?: "lottie_sub_vip_blue_botton.json"
            val subButtonBadge =
                getDrawable(R.styleable.SubscribeTheme_subButtonBadge)
            val subButtonBadgeTextColor =
                getColor(R.styleable.SubscribeTheme_subButtonBadgeTextColor, 0xFFFFFFFF.toInt())
            val renewalTextColor = getColor(
                R.styleable.SubscribeTheme_renewalTextColor,
                Color.parseColor("#FFB3B3B3")

            )
            val bannerBadge =
                getDrawable(R.styleable.SubscribeTheme_bannerBadge)
                    ?: AppCompatResources.getDrawable(context!!, R.drawable.ic_pro_badge)
            val bannerTextColor =
                getColor(R.styleable.SubscribeTheme_bannerTextColor, 0xFFFFFFFF.toInt())
            val bannerIndicatorColor =
                getColor(R.styleable.SubscribeTheme_bannerIndicatorColor, 0x80FFFFFF.toInt())
            val bannerIndicatorSelectColor =
                getColor(R.styleable.SubscribeTheme_bannerIndicatorSelectColor, 0xFFFFFFFF.toInt())
            subLinkSpanColor =
                getColor(R.styleable.SubscribeTheme_subLinkSpanColor, 0xFF666666.toInt())
            subProtocolTextColor =
                getColor(R.styleable.SubscribeTheme_subProtocolTextColor, 0xFFB3B3B3.toInt())
            vipServiceProtocol =
                getString(R.styleable.SubscribeTheme_vipServiceProtocol) ?: ""
            vipRenewalProtocol =
                getString(R.styleable.SubscribeTheme_vipRenewalProtocol) ?: ""
            networkIcon =
                getDrawable(R.styleable.SubscribeTheme_networkIcon)
            networkButtonBackground =
                getDrawable(R.styleable.SubscribeTheme_networkButton) ?: ColorDrawable(Color.BLACK)
            networkButtonTextColor =
                getColorStateList(R.styleable.SubscribeTheme_networkButtonText)
            autoRenewalHelpIcon =
                getDrawable(R.styleable.SubscribeTheme_autoRenewalHelpIcon)
                    ?: AppCompatResources.getDrawable(
                        context!!,
                        R.drawable.ic_renewal_help
                    )
            useDefaultLayout = getBoolean(R.styleable.SubscribeTheme_isUseDefaultLayout, true)
            // Bundles every per-item, pay channel, button and banner attribute, in constructor
            // order. onViewCreated and setPayButtonText read from it, so new attributes must go
            // into this argument list in the right position.
            this@MultProductFragment.themeConfig = ProductItemStyle(
                productItemBackground,
                productTitleTextColor,
                productDescribeTextColor,
                productOriginalPriceTextColor,
                productPriceTextColor,
                productItemBadge,
                productItemBadgeTextColor,
                productItemBadgeLeftShow,
                productItemBadgeRightShow,
                productItemBadgeRightLottie,
                countdownBackground,
                countdownTextColor,
                payChannelBackground,
                payChannelTextColor,
                payChannelButton,
                payChannelAliIcon,
                payChannelWeChatIcon,
                agreeButton,
                subButtonLottie,
                subButtonBadge,
                subButtonBadgeTextColor,
                renewalTextColor,
                bannerBadge,
                bannerTextColor,
                bannerIndicatorColor,
                bannerIndicatorSelectColor,
                payChannelHuaWeiIcon,
                payChannelHonorIcon
            )

            // TypedArray must be recycled once it has been read. Every get call above has to come
            // before this line.
            recycle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the fragment manager attaches the returned root
        // view.
        viewBinding = MultProductBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the login launcher when the fragment itself is destroyed, not when only its
        // view is.
        loginLauncher.unregister()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached together with the view, because the driver holds the ViewPager2 from this
        // view's binding. A new view builds a new driver.
        bannerDriver?.detach()
        productAdapter?.cancelTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.event("XhReport", "event = pay_show")
        // The pay_show event is always logged, but it is only sent to ReportManager when the
        // permission check passes for the configured user id.
        if (PermissionChecker2.check(ReportManager.context, ReportManager.config?.userId)) {
            ReportManager.report("pay_show", null, false)
        }
        subCallback?.onPageShow(source)
        // Posting delays the measurement until the view has been attached and laid out. The
        // measured height then becomes the fixed height of referHeightView, and the elapsed time
        // is logged.
        viewBinding.referHeightView.post {
            val start = System.currentTimeMillis()
            val parentView = viewBinding.referHeightView
            val measureHeight = measurePageHeight(parentView)
            parentView.layoutParams = parentView.layoutParams.apply {
                height = measureHeight
            }
            Logger2.d("SubPageClassHelper", "测量View高度耗时: ${System.currentTimeMillis() - start}ms")
        }
        closeIcon?.run {
            viewBinding.back.setImageDrawable(this)
        }
        viewBinding.tvVipInstructions.visibility = if (isShowSubNotice) View.VISIBLE else View.GONE
        subNoticeTextColor?.let {
            viewBinding.tvVipInstructions.setTextColor(it)
        }
        // The same drawable object is set as the background of three views.
        pageBackground?.let {
            viewBinding.referContentBox.background = it
            viewBinding.pageBackground.background = pageBackground
            viewBinding.productArea.background = pageBackground
        }
        maskBackground?.let {
            viewBinding.mask.background = it
        }
        // Theme styling is skipped entirely when themeConfig is null, which happens when onCreate
        // had no context. The views then keep their layout defaults.
        themeConfig?.apply {
            // Each radio button gets its own drawable from the same resource id, because a
            // drawable tracks the state and callback of a single view. For example, a checked
            // state on one button must not show on the others.
            val startDrawableAli = requireContext().getDrawable(payChannelButton)
            val startDrawableWx = requireContext().getDrawable(payChannelButton)
            val startDrawableHuaWei = requireContext().getDrawable(payChannelButton)
            val startDrawableHonor = requireContext().getDrawable(payChannelButton)
            viewBinding.rbAliPay.setBackgroundResource(payChannelBackground)
            viewBinding.rbAliPay.setTextColor(payChannelTextColor)
            viewBinding.rbWxPay.setBackgroundResource(payChannelBackground)
            viewBinding.rbWxPay.setTextColor(payChannelTextColor)
            viewBinding.rbHuaWeiPay.setBackgroundResource(payChannelBackground)
            viewBinding.rbHuaWeiPay.setTextColor(payChannelTextColor)
            viewBinding.rbHonorPay.setBackgroundResource(payChannelBackground)
            viewBinding.rbHonorPay.setTextColor(payChannelTextColor)
            // The channel icon sits at the start and the state drawable at the end; top and bottom
            // are left empty.
            viewBinding.rbAliPay.setCompoundDrawablesWithIntrinsicBounds(payChannelAliIcon, null, startDrawableAli, null)
            viewBinding.rbWxPay.setCompoundDrawablesWithIntrinsicBounds(payChannelWeChatIcon, null, startDrawableWx, null)
            viewBinding.rbHuaWeiPay.setCompoundDrawablesWithIntrinsicBounds(payChannelHuaWeiIcon, null, startDrawableHuaWei, null)
            viewBinding.rbHonorPay.setCompoundDrawablesWithIntrinsicBounds(payChannelHonorIcon, null, startDrawableHonor, null)
            agreeButton?.let {
                viewBinding.cbProtocol.setBackgroundDrawable(it)
            }
            subButtonBadge?.let {
                viewBinding.btTopScript.background = it
            }
            viewBinding.btTopScript.setTextColor(subButtonBadgeTextColor)
            viewBinding.tvSubFeatureTitle.setTextColor(bannerTextColor)
            viewBinding.tvSubFeatureDescribe.setTextColor(bannerTextColor)
            viewBinding.tvProBadge.setImageDrawable(bannerBadge)
            viewBinding.tvRenewalHint.setTextColor(renewalTextColor)
            viewBinding.dotsIndicator.setSelectedDotColor(bannerIndicatorSelectColor)
            viewBinding.dotsIndicator.setDotsColor(bannerIndicatorColor)
            viewBinding.tvProtocol.setTextColor(subProtocolTextColor)
        }
        // Bound to viewLifecycleOwner, so the callback is removed with the view. Back presses are
        // swallowed while either dialog is visible. Otherwise the exit dialog is offered, or the
        // activity closes when the exit dialog is disabled.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (autoRenewalNoticeDialog?.isVisible == true || exitDetainmentDialog?.isVisible == true) {
                    return
                }
                if (exitDialogEnabled) {
                    showExitDialog()
                } else {
                    activity?.finish()
                }
            }
        })
        // WindowInsetsHeightListener2 sizes viewStatus from the window insets, with 0 as its
        // second argument. Without this listener the status view keeps its layout height.
        if (applyWindowInsets) {
            ViewCompat.setOnApplyWindowInsetsListener(
                viewBinding.viewStatus,
                WindowInsetsHeightListener2(viewBinding.viewStatus, 0)
            )
        }
        // 营销轮播
        bannerAdapter = SubscribeBannerAdapter(bannerList)
        viewBinding.viewPager2.adapter = bannerAdapter
        // Keeps two pages on each side of the current banner built, so swiping does not rebuild
        // them.
        viewBinding.viewPager2.offscreenPageLimit = 2
        val driver = BannerDriver(viewBinding.viewPager2)
        driver.setIndicator(viewBinding.dotsIndicator)
        driver.bindLifecycleOwner(this)
        // The title and description follow the banner page only when useDefaultLayout is true.
        driver.setOnBannerChangeCallback { position ->
            if (useDefaultLayout) {
                viewBinding.tvSubFeatureTitle.text = bannerList[position].title
                viewBinding.tvSubFeatureDescribe.text = bannerList[position].describe
            }
        }
        bannerDriver = driver
        driver.attach()
        val position = viewBinding.viewPager2.currentItem
        // Guards the first fill, since bannerList may be empty or shorter than the pager position.
        // With an empty list nothing is written.
        if (position >= 0 && position < bannerList.size) {
            viewBinding.tvSubFeatureTitle.text = bannerList[position].title
            viewBinding.tvSubFeatureDescribe.text = bannerList[position].describe
        }
        // 关闭按钮控制
        if (countdownMillis <= 0L) {
            isCloseIconVisible = true
            viewBinding.vipMultipleTvCloseTimer.visibility = View.GONE
            viewBinding.back.visibility = if (isShowCloseIcon) View.VISIBLE else View.GONE
        } else {
            viewBinding.back.visibility = View.GONE
            // The duration here is a fixed 3000 ms with a 1000 ms step; countdownMillis does not
            // change it.
            MyCountDownTimer(3 * 1000L, 1000L).start(object : MyCountDownTimer.TimerCallBack {
                override fun onTick(r: Long) {
                    // Integer division truncates, so 2500 ms remaining shows as 2.
                    val time = r.div(1000)
                    pendingTime = time
                    viewBinding.vipMultipleTvCloseTimer.text = time.toString()
                }

                override fun onFinish() {
                    viewBinding.vipMultipleTvCloseTimer.visibility = View.GONE
                    // The icon appears only if the theme allows it, but isCloseIconVisible is set
                    // either way.
                    viewBinding.back.visibility = if (isShowCloseIcon) View.VISIBLE else View.GONE
                    isCloseIconVisible = true
                }
            })
        }
        // ------------ 初始化所有点击事件 ------------
        viewBinding.back.setOnClickListener {
            if (autoRenewalNoticeDialog?.isVisible == true|| exitDetainmentDialog?.isVisible == true) {
                return@setOnClickListener
            }
            if (exitDialogEnabled) {
                showExitDialog()
                return@setOnClickListener
            }
            if (isCloseIconVisible) activity?.finish()
        }
        viewBinding.tvVipInstructions.setOnClickListener {
            if (autoRenewalNoticeDialog?.isVisible == true || exitDetainmentDialog?.isVisible == true) {
                return@setOnClickListener
            }
            // Shows nothing while autoRenewalNoticeDialog is null. The isShowing check stops the
            // same dialog instance from being shown twice.
            autoRenewalNoticeDialog?.let { noticeDialog ->
                if (noticeDialog.dialog?.isShowing != true) {
                    noticeDialog.show(requireActivity().supportFragmentManager, AutoRenewalNoticeDialog::class.java.simpleName)
                }
            }
        }
        viewBinding.tvBottomBtn.setOnClickListener {
            if (autoRenewalNoticeDialog?.isVisible == true|| exitDetainmentDialog?.isVisible == true) {
                return@setOnClickListener
            }
            // A subscription product cannot be paid until the protocol box is ticked. One-time
            // products skip this check, because bindProduct hides the box for them.
            if (selectedProduct?.isSubProduct() == true && !viewBinding.cbProtocol.isChecked) {
                return@setOnClickListener
            }
            payWithLoginCheck(selectedProduct, getSelectedPayChannel())
        }
        // ------------订阅中心数据加载初始化-------------
        lifecycleScope.launch {
            viewModel.state.collect { state ->
                dismissLoading()
                val products = state.itemList
                // An empty list switches to the network error page, and bindProduct(null) then
                // hides the pay controls and the renewal hint.
                updateNetworkState(products.isEmpty())
                viewBinding.recyclerView.layoutManager = createLayoutManager(products)
                selectedProduct = products.firstOrNull()
                bindProduct(selectedProduct)
            }
        }
        // The loading dialog is shown before the request; the first state emission dismisses it.
        showLoading()
        // 初始化调用加载数据
        viewModel.vipDialog(source)
        // 退出对话框初始化
        if (PaySdkManager.PAGE_EXIT_DIALOG.isNotBlank()) {
            if (exitDetainmentDialog == null) {
                exitDetainmentDialog = VipExitDetainmentDialog.newInstance("multiple_product_page", PayChannelConfig.DEFAULT).apply {
                    noticeThemeRes = memberNoticeDialogStyle
                    // Inside apply, findExitProduct resolves to the dialog's own method. Paying
                    // from the dialog therefore uses its exit product with the channel currently
                    // checked on this page.
                    callback = {
                        payWithLoginCheck(findExitProduct(), getSelectedPayChannel())
                    }
                    // Called once, when the dialog is created here.
                    preload()
                }
            }
        } else {
            exitDialogEnabled = false
        }
    }

    fun openVipServiceProtocol() {
        context?.apply {
            // Opens the protocol address read from the theme, or an empty string if the theme has
            // none, with the localized service protocol title.
            WebPageLauncher.open(this, vipServiceProtocol, getString(R.string.string_protocol_vip_service))
        }
    }


    /**
     * Checks the radios in a fixed order: WeChat 0, Honor 7, Huawei 5. Anything else, including no
     * radio checked, falls back to 1, the channel bindProduct links to rbAliPay.
     */
    fun getSelectedPayChannel(): Int {
        return when {
            viewBinding.rbWxPay.isChecked -> 0
            viewBinding.rbHonorPay.isChecked -> 7
            viewBinding.rbHuaWeiPay.isChecked -> 5
            else -> 1
        }
    }

    fun doPay(product: ProductEntity?, payChannel: Int) {
        // Does nothing when the product is null or has no pay SKU for the channel.
        val subProduct = product?.getPaySku(payChannel)
        if (subProduct != null) {
            activity?.also {
                // Only the success callback does anything: it shows the success dialog for the
                // product that was paid.
                PaySdk.pay(it, subProduct, null, null,
                    {
                        product?.let { paidProduct -> showBuySuccessDialog(paidProduct) }
                    },
                    {
                    })
            }
        }
    }

    internal fun showBuySuccessDialog(sub: ProductEntity) {
        // The dialog type follows isSubProduct: auto-renewal subscriptions get one dialog and
        // one-time purchases the other. Both use subSuccessDialogStyle and finish the activity
        // from their close callback.
        if (sub.isSubProduct()) {
            val dialog = AutoRenewalVipBuySuccessDialog.newInstance() // 自动续费
            dialog.setThemeStyle(subSuccessDialogStyle)
            dialog.showDialog(childFragmentManager) {
                activity?.finish()
            }
        } else {
            val dialog = ForeverVipBuySuccessDialog.newInstance() // 一次性VIP
            dialog.setThemeStyle(subSuccessDialogStyle)
            dialog.showDialog(childFragmentManager) {
                activity?.finish()
            }
        }
    }

    /**
     * When login is forced and the user is logged out, the product and channel are saved first so
     * loginLauncher can pay once login returns. This overwrites selectedProduct, even when the
     * product came from the exit dialog.
     */
    fun payWithLoginCheck(product: ProductEntity?, payWay: Int) {
        if (SubInitManager.isForceLoginPay) {
            if (UserManager.isLogin()) {
                doPay(product, payWay)
            } else {
                selectedProduct = product
                pendingPayChannel = payWay
                // The built-in login screen opens only when a callback exists and returns false. A
                // null subCallback makes this comparison false, so no login screen opens.
                if (subCallback?.onLogin(false) == false) {
                    loginLauncher.launch(Intent(context, ALiLoginActivity::class.java))
                }
            }
        } else {
            doPay(product, payWay)
        }
    }

    fun setPayButtonText(style: String) {
        themeConfig?.apply {
            // Loads the themed animation only when themeConfig exists. The text delegate below is
            // applied either way.
            viewBinding.tvBottomBtn.setAnimation(subButtonLottie)
        }
        viewBinding.tvBottomBtn.also {
            // A repeat count of -1 loops the animation forever, played at 1.4 times normal speed.
            it.setRepeatCount(-1)
            it.setSpeed(1.4F)
            it.playAnimation()
            it.setFontAssetDelegate(BoldTypefaceFetcher())
            val delegate = LottieTextDelegate(it)
            // The label goes in under the key "$". An empty style, as passed for a null product,
            // clears the label.
            delegate.textMap["$"] = style
            delegate.animationView?.invalidate()
            it.setTextDelegate(delegate)
        }
    }

    /**
     * 超过3个商品时使用横向滚动列表，否则使用网格（一排最多3个）
     */
    fun createLayoutManager(data: List<ProductEntity>): RecyclerView.LayoutManager {
        // Examples: 5 products give a horizontal list; 3 give a grid of 3 columns; 2 give 2
        // columns; 1 or 0 products still give 2 columns, because a single column is never chosen.
        return if (data.size > 3) {
            LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        } else {
            GridLayoutManager(context, if (data.size > 1) data.size.coerceAtMost(3) else 2)
        }
    }

    /**
     * The dialog is created lazily on first use and then reused. Without a context no dialog is
     * created, and nothing is shown.
     */
    fun showLoading() {
        val dialog = loadingDialog
        if (dialog != null) {
            if (!dialog.isShowing) {
                dialog.show()
            }
        } else {
            context?.apply { loadingDialog = LoadingDialog2(this) }
            if (loadingDialog?.isShowing == false) {
                loadingDialog?.show()
            }
        }
    }

    fun showExitDialog() {
        exitDetainmentDialog?.let { exitDialog ->
            val fm = requireActivity().supportFragmentManager
            // Finishes the activity when the dialog has no exit product to offer. If
            // exitDetainmentDialog is null, nothing happens at all.
            if (exitDialog.findExitProduct() != null) {
                if (exitDialog.dialog?.isShowing != true) {
                    exitDialog.show(fm, VipExitDetainmentDialog::class.java.simpleName)
                }
            } else {
                activity?.finish()
            }
        }
    }

    /**
     * 切换网络错误页与内容页的显示
     */
    internal fun updateNetworkState(show: Boolean) {
        // The error box and the content box are exact opposites: true shows the error page, false
        // shows the content.
        viewBinding.apply {
            networkErrorBox.visibility = if (show) View.VISIBLE else View.GONE
            contentBox.visibility = if (!show) View.VISIBLE else View.GONE
            ivNetworkError.setImageDrawable(networkIcon)
            tvNetworkTry.background = networkButtonBackground
            // The close icon is forced visible on the error page, skipping any countdown still
            // running, so the user is not left stuck there.
            if (show && isShowCloseIcon) {
                viewBinding.back.visibility = View.VISIBLE
                this@MultProductFragment.isCloseIconVisible = true
            }
            networkButtonTextColor?.let { viewBinding.tvNetworkTry.setTextColor(it) }
        }
        // Retry shows loading again and repeats the same request. The reply then arrives through
        // the state collector in onViewCreated, which calls this method again.
        viewBinding.tvNetworkTry.setOnClickListener {
            showLoading()
            viewModel.vipDialog(source)
        }
    }

    fun dismissLoading() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    internal fun bindProduct(entity: ProductEntity?) {
        // A null entity, such as from an empty list, takes the last branch and hides the hint, the
        // button tag and the pay channel group.
        if (entity != null) {
            if (entity.isSubProduct()) {
                viewBinding.cbProtocol.visibility = View.VISIBLE
                val serviceTitle = "《${getString(R.string.string_protocol_vip_service)}》"
                val autoRenewalTitle = "《${getString(R.string.string_protocol_renewal)}》"
                // The full stop appended after a space gives the string a known two-character tail
                // for the icon span below.
                val agreeProtocol = getString(R.string.string_protocol, serviceTitle, autoRenewalTitle) + " 。"
                val spannableString = SpannableString(agreeProtocol)
                // indexOf finds each bracketed title inside the formatted string. This depends on
                // the string resource containing both titles as given.
                val protocolRenewalIndex = agreeProtocol.indexOf(serviceTitle)
                val autoRenewalIndex = agreeProtocol.indexOf(autoRenewalTitle)
                // length - 2 is the start of the appended " 。" tail. For example, a 30-character
                // string puts the span on indexes 28 to 30.
                val protocolTFIndex = agreeProtocol.length - 2
                // The same span class is used for both titles, told apart only by its last
                // argument.
                val clickProtocolServiceSpan = ProtocolSpan(this@MultProductFragment, subLinkSpanColor, 1)
                val clickAutoRenewalSpan = ProtocolSpan(this@MultProductFragment, subLinkSpanColor, 0)
                val subIconSpan = VipInstructionSpan(this@MultProductFragment)
                val iconDrawable = autoRenewalHelpIcon
                val imageSpan = if (context != null && iconDrawable != null) IconImageSpan(iconDrawable) else null
                // 设置点击事件
                spannableString.setSpan(clickProtocolServiceSpan, protocolRenewalIndex, protocolRenewalIndex + serviceTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(clickAutoRenewalSpan, autoRenewalIndex, autoRenewalIndex + autoRenewalTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Both spans cover the same two characters, so the help icon takes the place of
                // the tail and tapping it reaches subIconSpan. Without an icon drawable the plain
                // text " 。" stays.
                if (imageSpan != null) {
                    // imageSpan占位符 插入点 句点
                    spannableString.setSpan(subIconSpan, protocolTFIndex, protocolTFIndex + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableString.setSpan(imageSpan, protocolTFIndex, protocolTFIndex + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // A transparent highlight stops a tapped link from flashing a coloured background.
                viewBinding.tvProtocol.setHighlightColor(
                    ContextCompat.getColor(viewBinding.tvProtocol.context, R.color.transparent)
                )
                viewBinding.tvProtocol.text = spannableString
                // LinkMovementMethod is what lets the clickable spans receive taps inside the
                // TextView.
                viewBinding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()

                // 设置续费提示
                val proposalPrice = BigDecimal.valueOf((entity.sku.getSubscribePrice())).divide(BigDecimal(100)).toPlainString()
                viewBinding.tvRenewalHint.visibility = View.VISIBLE
                val renewalPrice = getString(R.string.string_renewal_hint, proposalPrice, entity.getRenewalPeriod())
                viewBinding.tvRenewalHint.text = renewalPrice
            } else {
                viewBinding.cbProtocol.visibility = View.GONE
                context?.let {
                    val safePayUpServiceTitle = "《${getString(R.string.string_protocol_vip_service)}》"
                    val agreeProtocol = getString(R.string.sub_once_time_info, safePayUpServiceTitle)
                    val spannableString = SpannableString(agreeProtocol)

                    // 设置点击事件
                    val protocolServiceIndex = agreeProtocol.indexOf(safePayUpServiceTitle)
                    val clickProtocolServiceSpan = RenewalProtocolSpan(this@MultProductFragment, subLinkSpanColor)
                    spannableString.setSpan(clickProtocolServiceSpan, protocolServiceIndex, protocolServiceIndex + safePayUpServiceTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    viewBinding.tvProtocol.setHighlightColor(
                        ContextCompat.getColor(it, R.color.transparent)
                    )
                    viewBinding.tvProtocol.text = spannableString
                    viewBinding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
                }
                // INVISIBLE rather than GONE keeps the hint's space, so the layout does not shift
                // between product types.
                viewBinding.tvRenewalHint.visibility = View.INVISIBLE
            }
            val external = entity.external
            if (external != null) {
                val btnText = external.btnText
                // A blank button text falls back to the default subscribe label.
                setPayButtonText(if (btnText.isBlank()) getString(R.string.string_sub_at_once) else btnText)
                if (external.btnTag.isNullOrBlank()) {
                    viewBinding.btTopScript.visibility = View.GONE
                } else {
                    viewBinding.btTopScript.visibility = View.VISIBLE
                    viewBinding.btTopScript.text = external.btnTag
                }
            } else {
                setPayButtonText(getString(R.string.string_sub_at_once))
                viewBinding.btTopScript.visibility = View.GONE
            }
            viewBinding.rgPayWay.visibility = View.VISIBLE
            PaySdkManager.getSkuTag(entity.sku, SkuTagHolder.instance)
            // 样式设置
            viewBinding.rbWxPay.visibility = View.GONE
            viewBinding.rbAliPay.visibility = View.GONE
            viewBinding.rbHuaWeiPay.visibility = View.GONE
            viewBinding.rbHonorPay.visibility = View.GONE
            val supportAliPay = entity.supportPayChannel().contains(1)
            viewBinding.rbAliPay.visibility = if (supportAliPay) {
                0
            } else {
                8
            }
            val supportHuaWeiPay = entity.supportPayChannel().contains(5)
            viewBinding.rbHuaWeiPay.visibility = if (supportHuaWeiPay) {
                0
            } else {
                8
            }
            val supportHonorPay = entity.supportPayChannel().contains(7)
            viewBinding.rbHonorPay.visibility = if (supportHonorPay) {
                0
            } else {
                8
            }
            // The gap shows only when the product supports one channel or none. Subscription
            // products hide it again below.
            viewBinding.rbGap.visibility = if (entity.supportPayChannel().size <= 1) {
                0
            } else {
                8
            }
            // Default selections are applied in this order, with WeChat last for one-time
            // products. Inside the radio group, checking one button clears the others.
            viewBinding.rbAliPay.isChecked = entity.isDefaultSelectedZhiFuBaoPay()
            viewBinding.rbHuaWeiPay.isChecked = entity.isDefaultSelectedHuaWeiPay()
            viewBinding.rbHonorPay.isChecked = entity.isDefaultSelectedHonorPay()

            if (!entity.isSubProduct()) {
                val supportWxPay = entity.supportPayChannel().contains(0)
                viewBinding.rbWxPay.visibility = if (supportWxPay) {
                    0
                } else {
                    8
                }
                viewBinding.rbWxPay.isChecked = entity.isDefaultSelectedWxPay()
            } else {
                viewBinding.rbWxPay.visibility = View.GONE
                viewBinding.rbGap.visibility = View.GONE
            }
        } else {
            viewBinding.tvRenewalHint.visibility = View.GONE
            // Passing an empty string clears the button's label.
            setPayButtonText("")
            viewBinding.btTopScript.visibility = View.GONE
            viewBinding.rgPayWay.visibility = View.GONE
        }
    }

}
