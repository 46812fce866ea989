/*
 * Single-product VIP purchase screen. initView sets up the close, card, agreement, buy and help
 * views, builds a looping scale animation for the card and a horizontal slide for an icon, starts
 * a countdown, asks the view model for the product and reports a page-show event. Both purchase
 * paths go through startPayment, which passes the SKU and a shared price reference to PayManager
 * together with success and failure callbacks. Animations start in onResume and stop in onPause.
 * EventBus registration in initView is undone in onDestroy, which also cancels the countdown.
 */
package com.raltevo.simple.module.vip

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.raltevo.simple.ActivityVipSingleBinding
import com.raltevo.simple.Analytics
import com.raltevo.simple.AppContext
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.CountdownHelper
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.DensityUtils
import com.raltevo.simple.EventTracker
import com.raltevo.simple.ImageLoader
import com.raltevo.simple.LoadingDialogFragment
import com.raltevo.simple.NetworkChecker
import com.raltevo.simple.PayCallbackFailure
import com.raltevo.simple.PayCallbackSuccess
import com.raltevo.simple.PayManager
import com.raltevo.simple.PaymentCallback
import com.raltevo.simple.PermissionUtil
import com.raltevo.simple.PriceFormatter
import com.raltevo.simple.PriceUpdater
import com.raltevo.simple.R
import com.raltevo.simple.SkuInfo
import com.raltevo.simple.TranslationAnimatorListener
import com.raltevo.simple.WindowInsetsListener
import com.raltevo.simple.clickWithDebounce
import com.raltevo.simple.event.MsgEvent
import java.util.concurrent.atomic.AtomicReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipSingleItemActivity : BaseBindingActivity<ActivityVipSingleBinding>(R.layout.activity_vip_single_item) {
    var viewModel: VipSingleViewModel? = null
    /**
     * Created lazily by showLoading and reused for every later show, so one dialog instance serves
     * the whole screen.
     */
    var loadingDialog: LoadingDialogFragment? = null
    var scaleAnimator: AnimatorSet? = null
    var translationAnimator: ObjectAnimator? = null
    var countdownTimer: CountdownHelper? = null


    var isAnimating = false
    /**
     * Tracks the checkIcon selected state after each tap; the payment gate reads the icon itself
     * through isAgreementUnchecked, not this field.
     */
    var isAgreed = false
    var isPriceLoaded = false

    /**
     * Filled from the "fromSource" intent extra in initView, empty when the extra is missing; it
     * is sent with the product request and the analytics event.
     */
    var fromSource: String = ""


    companion object {
        @JvmStatic
        fun startPayment(activity: VipSingleItemActivity, sku: SkuInfo) {
            // Shared by the card and buy-button handlers; the SKU's tag and price are passed to
            // both payment callbacks together with the page name "single_product_page".
            val skuTag = sku.skuTag
            // One AtomicReference is handed to PriceUpdater and to both callbacks, so whatever
            // PriceUpdater writes into it is the value the callbacks later read.
            val price = AtomicReference<String?>().apply {
                set(sku.showPrice.toString())
            }
            val priceUpdater = PriceUpdater(price)
            priceUpdater.invoke(PriceFormatter.changeF2Y(sku.showPrice.toString()))
            PayManager.pay(
                activity,
                sku,
                onSuccess = PayCallbackSuccess(
                    activity, sku,
                    "single_product_page", skuTag, price
                ),
                onFailure = PayCallbackFailure(
                    activity,
                    "single_product_page", skuTag, price
                )
            )
        }

        @JvmStatic
        fun isAgreementUnchecked(activity: VipSingleItemActivity): Boolean {
            // A missing binding or checkIcon makes the elvis yield false, so the result is true
            // and payment is treated as not agreed: a null icon gives !false, which is true.
            return !(activity.binding?.checkIcon?.isSelected ?: false)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewModel = createViewModel(VipSingleViewModel::class.java)
        fromSource = intent?.getStringExtra("fromSource") ?: ""
        // Needed so onLoginSuccess receives MsgEvent posts; onDestroy unregisters it.
        EventBus.getDefault().register(this)

        binding?.rootLayout?.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root, WindowInsetsListener(this, root))
        }

        binding?.closeButton?.let {
            it.clickWithDebounce(action = {
                finish()
            })
        }

        binding?.cardView?.let { book ->
            book.clickWithDebounce(action = {
                if (!isAgreementUnchecked(this@VipSingleItemActivity)) {
                    // Reached only when the agreement icon is selected; a null SKU config turns
                    // the tap into a no-op.
                    VipSingleManager.getCommonSkuConfig()?.let { sku ->
                        startPayment(this@VipSingleItemActivity, sku)
                    }
                }
            })

            // =========================
            // 卡片处理
            // =========================
            scaleAnimator = AnimatorSet()
            // Keyframes pulse the card: X goes 1.0 → 1.05 → 1.00 → 1.04 and Y ends at 1.03.
            // REVERSE then plays each cycle backwards, endlessly.
            val scaleX = ObjectAnimator.ofFloat(book, "scaleX", 1.0f, 1.05f, 1.00f, 1.04f)
            val scaleY = ObjectAnimator.ofFloat(book, "scaleY", 1.0f, 1.05f, 1.00f, 1.03f)
            scaleAnimator?.apply {
                // Setting the AnimatorSet duration applies 1000 ms to each child; the repeat count
                // and mode are set on the children because the set itself does not repeat.
                duration = 1000L
                scaleX.repeatCount = ValueAnimator.INFINITE
                scaleY.repeatCount = ValueAnimator.INFINITE
                scaleX.repeatMode = ValueAnimator.REVERSE
                scaleY.repeatMode = ValueAnimator.REVERSE
                playTogether(scaleX, scaleY)
            }

            // The icon slides from 0 to the screen width minus 26dp, for example 1080 − 78 = 1002
            // px at density 3. It does not repeat by itself; any follow-up is left to
            // TranslationAnimatorListener.
            binding?.translateIcon?.let { icon ->
                translationAnimator = ObjectAnimator.ofFloat(
                    icon,
                    "translationX",
                    0f,
                    DensityUtils.getScreenWidth(icon.context).toFloat() - DensityUtils.dp2px(26.0f)
                ).apply {
                    addListener(TranslationAnimatorListener(this@VipSingleItemActivity))
                    duration = 1000L
                }
            }
        }

        // =========================
        // 同意条款处理按钮
        // =========================
        binding?.checkIcon?.let { icon ->
            icon.clickWithDebounce(action = {
                isAgreed = !icon.isSelected
                icon.isSelected = isAgreed
            })
        }

        // =========================
        // 购买按钮处理
        // =========================
        binding?.buyButton?.let { buyBtn ->
            buyBtn.clickWithDebounce(action = {
                val skuInfo = VipSingleManager.getCommonSkuConfig()
                skuInfo?.let { it1 -> startPayment(this@VipSingleItemActivity, it1) }

            })
        }

        // =========================
        // 封面图片加载
        // =========================
        ImageLoader.load(binding?.productImage, R.drawable.icon_goods_single)
        // Network availability is checked once here; the help icon stays hidden even if the
        // connection returns later.
        binding?.helpIcon?.visibility = if (NetworkChecker.isNetworkAvailable(this)) View.VISIBLE else View.GONE

        // =========================
        // 帮助按钮
        // =========================
        binding?.helpIcon?.let { helpIcon ->
            // 点击额外能力图标 显示EmailClientDialog
            helpIcon.clickWithDebounce(
                action = {
                    EmailClientDialogFragment.newInstance()
                        .show(supportFragmentManager, EmailClientDialogFragment.TAG)
                }
            )
        }

        // The block is empty, so this launch performs no work.
        CoroutineLauncher.launch(lifecycleScope, block = {
        })

        // =========================
        // 返回键监听
        // =========================
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Back press closes the screen directly, with no confirmation.
            override fun handleOnBackPressed() {
                finish()
            }
        })

        // =========================
        // 倒计时处理
        // =========================
        countdownTimer = CountdownHelper(3000L, 1000L).apply {
            // Built with 3000 ms and 1000 ms and given a PaymentCallback for this activity;
            // onDestroy cancels it.
            start(
                PaymentCallback(this@VipSingleItemActivity)

            )
        }

        // The request carries the entry source and a false flag.
        viewModel?.dispatch(VipSingleAction.RequestProduct(fromSource, false))

        // =========================
        // 埋点
        // =========================
        val reportContext = EventTracker.context
        val reportConfig = EventTracker.config
        // "pay_show" is reported only when PermissionUtil allows the tracker context and app key;
        // the Analytics event below is sent either way.
        if (PermissionUtil.isAllowed(reportContext, reportConfig?.appKey)) {
            EventTracker.report("pay_show", null, false)
        }
        val source = fromSource
        // The bundle always holds the fixed page name and the source, which is empty when no extra
        // was passed.
        val bundle = Bundle()
        bundle.putString("page", "single_product_page")
        bundle.putString("source", source)
        Analytics.logEvent(AppContext.context, "pay_show_umeng", bundle)

    }


    /**
     * 控制 Loading 弹窗显示/隐藏：
     * - true：显示
     * - false：关闭
     */
    fun showLoading(isShow: Boolean) {
        if (isShow) {
            // Created only once; the "isCancelable" argument lets the user dismiss it.
            if (loadingDialog == null) {
                val bundle = Bundle()
                bundle.putBoolean("isCancelable", true)
                loadingDialog = LoadingDialogFragment().apply {
                    arguments = bundle
                }
            }
            loadingDialog?.let {
                // The dismissed flag is reset before each show, so a dialog dismissed earlier can
                // be shown again.
                it.dismissed = false
                it.show(supportFragmentManager, "Loading")
            }
        } else {
            // Does nothing when showLoading(true) was never called, because the dialog is still
            // null.
            loadingDialog?.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Must pair with register in initView, or EventBus keeps a reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this)
        // Stops the countdown so its PaymentCallback cannot run against a destroyed activity.
        countdownTimer?.cancel()
    }

    /**
     * 登录成功事件回调：
     * - 当用户登录成功时关闭当前页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: MsgEvent) {
        val pageName = getPageName()
        when (event.code) {
            // Event codes other than 1 are ignored.
            1 -> {
                this.finish()
            }
        }
    }

    /**
     * 页面不可见时，停止动画
     */
    override fun onPause() {
        super.onPause()
        // Stopping here and starting again in onResume keeps both animations running only while
        // the screen is in the foreground.
        scaleAnimator?.cancel()
        scaleAnimator?.end()
        translationAnimator?.cancel()
        translationAnimator?.end()
    }

    /**
     * 启动缩放和平移动画
     */
    override fun onResume() {
        super.onResume()
        // start() replays each animator from its first value, so after a pause the animations
        // restart from the beginning.
        scaleAnimator?.start()
        translationAnimator?.start()
    }
}
