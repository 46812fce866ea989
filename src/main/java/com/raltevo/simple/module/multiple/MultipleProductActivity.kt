/*
 * Runs a purchase page for VIP products. On creation it registers for EventBus, starts a
 * three-second countdown and two looping animations, shows the user's profile and VIP state, and,
 * for non-VIP users, loads a SKU list in a lifecycle coroutine and hands it to the inner
 * ProductAdapter. After a load succeeds, the default SKU decides the layout manager, the payment
 * radio buttons, the pay button text and the linked agreement text. The adapter's hasPaidSku and
 * hasTrialSku flags are set while loading and read when rows are created, and its timerMap plus
 * both animators are cancelled in onDestroy before the EventBus registration is dropped.
 * startPayment passes a SKU to PayManager.pay with callbacks bound to this activity.
 */
package com.raltevo.simple.module.multiple

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import com.raltevo.simple.ActivityMultipleProductBinding
import com.raltevo.simple.AnimationListener
import com.raltevo.simple.AppGlobals
import com.raltevo.simple.BackCallback
import com.raltevo.simple.BackClickListener
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.CardClickHandler
import com.raltevo.simple.CloseClickHandler
import com.raltevo.simple.CountdownHelper
import com.raltevo.simple.CountdownListener
import com.raltevo.simple.DateUtil
import com.raltevo.simple.DensityUtils
import com.raltevo.simple.ErrorDialog
import com.raltevo.simple.EventTracker
import com.raltevo.simple.ImageClickHandler
import com.raltevo.simple.ImageLoader
import com.raltevo.simple.InsetsListener
import com.raltevo.simple.ItemClickListener
import com.raltevo.simple.ItemScrollRunnable
import com.raltevo.simple.ItemSkuBinding
import com.raltevo.simple.LoadingDialog
import com.raltevo.simple.LoginStateHolder
import com.raltevo.simple.NetworkChecker
import com.raltevo.simple.PayAnalytics
import com.raltevo.simple.PayCallback
import com.raltevo.simple.PayClickHandler
import com.raltevo.simple.PayErrorCallback
import com.raltevo.simple.PayManager
import com.raltevo.simple.PermissionUtil
import com.raltevo.simple.PriceFormatter
import com.raltevo.simple.R
import com.raltevo.simple.RetryClickHandler
import com.raltevo.simple.SkuDataHolder
import com.raltevo.simple.SkuInfo
import com.raltevo.simple.SkuPriceHelper
import com.raltevo.simple.TextClickHandler
import com.raltevo.simple.UserManager
import com.raltevo.simple.launchRequest
import com.raltevo.simple.requestVipState
import com.raltevo.simple.setDebouncedClick
import com.raltevo.simple.bean.sub.SkuDetail
import com.raltevo.simple.event.MsgEvent
import com.raltevo.simple.module.setting.WebClientActivity

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The layout resource passed to the base class is the one ActivityMultipleProductBinding is bound
 * to; every view is reached through the nullable dataBinding, so each view access is skipped when
 * the binding is null.
 */
class MultipleProductActivity : BaseBindingActivity<ActivityMultipleProductBinding>(R.layout.activity_multiple_product) {

    // region 属性
    var pageAnimatorSet: AnimatorSet? = null
    /**
     * Slides the light image across the full screen width; it is kept so onDestroy can cancel it.
     */
    var translateAnimator: ObjectAnimator? = null
    /**
     * Started once in initView and cancelled in onDestroy, so its listener cannot fire on a
     * destroyed page.
     */
    var countdownTimer: CountdownHelper? = null
    var isLoading = false
    var autoRenewFlag = false
    var agreementChecked = false
    /**
     * The dialog is built on the first read of value, so dismissLoading and showLoadError create
     * it even if it was never shown.
     */
    val loadingDialogLazy = lazy { LoadingDialog(this) }
    /**
     * Filled from the "fromSource" intent extra and sent as the "source" field of the
     * pay_show_umeng event.
     */
    var fromSource = ""
    var pageSource = ""
    var pageTag = ""
    var lastSource = ""
    /**
     * Created with the activity; its list is only replaced wholesale in loadSkuList's success
     * path.
     */
    val skuAdapter = ProductAdapter()
    // endregion

    // region 生命周期
    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so the analytics bundle never gets a null
        // source.
        fromSource = intent?.getStringExtra("fromSource") ?: ""
        // Must be paired with unRegister in onDestroy, or the bus keeps a reference to this
        // destroyed activity.
        register()
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackCallback(this))
        //三秒
        countdownTimer = CountdownHelper(3000L, 1000L)
        // Starting right after construction gives three one-second ticks before the listener's
        // finish callback.
        countdownTimer?.start(CountdownListener(this))
        dataBinding?.multipleStatusBar?.let {
            // Insets are handled only on the status-bar view, not on the whole window.
            ViewCompat.setOnApplyWindowInsetsListener(it, InsetsListener(it, 1))
        }

        // Only the adapter is set here; the layout manager is chosen later by setupLayoutManager
        // once the item count is known.
        dataBinding?.multipleRecyclerView?.adapter = skuAdapter
        (dataBinding?.multipleRecyclerView?.itemAnimator as? SimpleItemAnimator)
            ?.supportsChangeAnimations = false
        // With the item animator removed, the notifyDataSetChanged call after a load swaps rows
        // without any change animation.
        dataBinding?.multipleRecyclerView?.itemAnimator = null
        dataBinding?.multipleIvBack?.setOnClickListener(BackClickListener(this))
        // On the first initView the field is still null, so this cancel does nothing then.
        translateAnimator?.cancel()
        // The end value of the slide is the screen width in pixels, so the light image moves from
        // its start position fully off the right edge.
        val screenWidth = DensityUtils.getScreenWidth(this@MultipleProductActivity)
        dataBinding?.multipleIvLight?.let {
            // One pass takes 1000 ms; anything after the first pass depends on the
            // AnimationListener given this activity.
            translateAnimator = ObjectAnimator.ofFloat(
                it,
                "translationX",
                0f,
                screenWidth.toFloat()

            ).apply {
                addListener(AnimationListener(this@MultipleProductActivity))
                duration = 1000
                start()
            }
        }
        dataBinding?.multipleTvPay?.let {
            // The keyframes 1 → 1.05 → 1 → 1.04 on X and 1 → 1.05 → 1 → 1.03 on Y repeat forever
            // and run back and forth; the set's 1000 ms duration is applied to both children.
            pageAnimatorSet = AnimatorSet().apply {
                val scaleX = ObjectAnimator.ofFloat(it, "scaleX", 1f, 1.05f, 1f, 1.04f)
                val scaleY = ObjectAnimator.ofFloat(it, "scaleY", 1f, 1.05f, 1f, 1.03f)
                duration = 1000
                scaleX.repeatCount = -1
                scaleY.repeatCount = -1
                scaleX.repeatMode = ValueAnimator.REVERSE
                scaleY.repeatMode = ValueAnimator.REVERSE
                playTogether(scaleX, scaleY)
                // A set that was just built is not running yet, so start() is what actually takes
                // effect here.
                if (isRunning) cancel()
                start()
            }
        }

        // The VIP banner is a fixed drawable and does not depend on the SKU data.
        ImageLoader.loadImage(
            dataBinding?.multipleIvVipPic,
            R.drawable.product_common_vip_pic
        )

        // The pay handler gets this activity, so it can read state such as getDefaultSku and
        // getPayChannel and call startPayment.
        dataBinding?.multipleTvPay?.setDebouncedClick(handler = PayClickHandler(this@MultipleProductActivity)
        )
        dataBinding?.multipleCardView?.setDebouncedClick(handler = CardClickHandler(this@MultipleProductActivity))
        // The notice close and text handlers are passed without the activity, unlike the other
        // handlers.
        dataBinding?.multipleIvNotice?.setDebouncedClick(handler = CloseClickHandler)
        dataBinding?.multipleTvNotice?.setDebouncedClick(handler = TextClickHandler)
        dataBinding?.multipleBottomIvAgreeTag?.setDebouncedClick(handler = ImageClickHandler(this@MultipleProductActivity))
        // The bottom bar starts hidden when offline or already VIP; a later successful load makes
        // it visible again.
        dataBinding?.multipleBottomLayout?.visibility = if (NetworkChecker.isNetworkAvailable(this@MultipleProductActivity) && !UserManager.getInstance().isVip()) View.VISIBLE else View.GONE
        // Runs before the VIP checks below so the header is filled whether or not products are
        // loaded.
        refreshUserInfo()
        // VIP users never trigger a SKU request, so their adapter stays empty.
        if (!isVipActive()) {
            loadSkuList()
        }
        // The pay_show report is sent only when PermissionUtil allows the configured channel,
        // while the pay_show_umeng event is sent for every non-VIP user.
        if (!isVipActive()) {
            if (PermissionUtil.canReport(
                    PayAnalytics.context,
                    PayAnalytics.config?.channel
                )
            ) {
                PayAnalytics.report("pay_show", null, false)
            }
            EventTracker.onEvent(
                AppGlobals.context,
                "pay_show_umeng",
                Bundle().apply {
                    putString("page", "multiple_product_page")
                    putString("source", fromSource)
                }
            )
        }
    }

    /**
     * Every animator and per-row timer is cancelled before super.onDestroy, and the map is cleared
     * so no timer is kept after the activity is gone.
     */
    override fun onDestroy() {
        pageAnimatorSet?.cancel()
        translateAnimator?.cancel()
        skuAdapter.timerMap.values.forEach {
            it.cancel()

        }
        skuAdapter.timerMap.clear()
        countdownTimer?.cancel()

        super.onDestroy()
        // Unregistering comes after super.onDestroy, so an event posted to the main thread before
        // this point can still call refreshUserInfo.
        unRegister()
    }
    // endregion

    // region 初始化方法
    private fun register()= EventBus.getDefault().register(this)
    /**
     * Pairs with register(); both use the default EventBus instance.
     */
    private fun unRegister() = EventBus.getDefault().unregister(this)

    /**
     * The SKU itself goes to PayManager; PayCallback also gets the SKU, and PayErrorCallback gets
     * only the activity.
     */
    fun startPayment(sku: SkuInfo) {
        PayManager.pay(
            this, sku,
            callback = PayCallback(this, sku),
            errorCallback = PayErrorCallback(this)
        )
    }

    // 0 为微信支付，1 为支付宝
    fun getPayChannel(): Int = if (dataBinding?.multipleRbWechat?.isChecked == true) 0 else 1

    /**
     * Shows the loading dialog unless it is already up, then requests the "page1" SKU list; every
     * outcome dismisses the dialog again.
     */
    fun loadSkuList() {
        if (!loadingDialogLazy.value.isShowing) loadingDialogLazy.value.show()

        // Runs on the Main dispatcher inside lifecycleScope, so the request stops when the
        // activity is destroyed.
        lifecycleScope.launchRequest<List<SkuDetail>?>(Dispatchers.Main) {
            // A null or empty query result is turned into null here, so an empty product list
            // becomes a null result rather than an empty list.
            loader = {
                val result = PayManager.querySkuList("page1")
                if (result.isNullOrEmpty()) {
                    null
                } else {
                    // Both flags only ever turn from false to true; for example, items with (price
                    // 0, no desc) and (price 1990, desc set) leave both flags true.
                    result.forEach { async ->
                        if (!skuAdapter.hasPaidSku) {
                            // A SKU counts as paid when its originalPrice is above zero.
                            skuAdapter.hasPaidSku = async.originalPrice > 0L
                        }
                        if (!skuAdapter.hasTrialSku) {
                            skuAdapter.hasTrialSku = !TextUtils.isEmpty(async.discountDesc)
                        }
                    }
                    // The raw list is turned into SkuDetail objects under the same "page1" key
                    // used for the query.
                    SkuDataHolder.buildSkuDetails("page1", result)
                }
            }
            // A null or empty result also counts as an error here, so the list is never cleared to
            // an empty state.
            onSuccess = { result: List<SkuDetail>? ->
                dismissLoading()
                if (!result.isNullOrEmpty()) {

                    dataBinding?.multipleBottomLayout?.visibility = View.VISIBLE
                    dataBinding?.multiplePayLayout?.visibility = View.VISIBLE
                    // The layout manager is set before the new items are added, so the first
                    // layout uses the right span count or orientation.
                    setupLayoutManager(result)

                    // 勾选默认项
                    val defaultItem = result.firstOrNull { it.isDefaultSelected }
                        ?: result.getOrNull(0)?.also { skuItem ->
                            skuItem.isDefaultSelected = true
                        }

                    // Payment channels and agreement text follow the default item, so they match
                    // the row shown as selected.
                    defaultItem?.let {
                        bindSkuPayment(it)
                        bindAgreementText(it)
                    }
                    // 刷新列表
                    skuAdapter.skuList.clear()
                    // onCreateViewHolder reads hasPaidSku and hasTrialSku, so rows created after
                    // this point use the flags set by the loader.
                    skuAdapter.skuList.addAll(result)

                    // The whole list is replaced, so every row is rebound. The old list is
                    // already replaced, so any other notify call must come after addAll.
                    skuAdapter.notifyDataSetChanged()

                } else {
                    showLoadError()
                }
            }
            // Empty and error outcomes both close the loader and open a new error dialog.
            onEmpty = {
                dismissLoading()
                showLoadError()
            }
            // Error details are not shown to the user; only the retry dialog appears.
            onError = {
                dismissLoading()
                showLoadError()
            }
        }
    }

    /**
     * Each call builds a new ErrorDialog whose retry handler holds this activity.
     */
    fun showLoadError() {
        if (loadingDialogLazy.value.isShowing) {
            loadingDialogLazy.value.dismiss()
        }
        ErrorDialog(this, RetryClickHandler(this)).show()
    }
    /**
     * Read live each time, so a login event can change the answer between calls.
     */
    fun isVipActive(): Boolean {
        return UserManager.getInstance().isVip()
    }

    /**
     * More than three items use a horizontal list, and fewer use a grid: 3 items give 3 columns, 2
     * items give 2, and 1 item still gives 2 columns with one cell empty.
     */
    fun setupLayoutManager(result: List<SkuDetail>) {
        dataBinding?.multipleRecyclerView?.layoutManager =  if(result.size > 3){
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        } else {
            val spanCount = if (result.size > 1) {
                minOf(result.size, 3)
            } else {
                2 //至少两列
            }
            GridLayoutManager(this, spanCount)
        }
    }

    /**
     * A null SKU leaves both the auto-renewal line and the agreement text as they were.
     */
    fun bindAgreementText(skuDetail: SkuDetail?) {
        skuDetail ?: return

        // The auto-renewal line is hidden for other SKUs, so text from an earlier selection is not
        // shown.
        val showAutoRenewal = skuDetail.isAutoRenewalItem()
        dataBinding?.multipleTvAutoPayInfo?.visibility = if (showAutoRenewal) View.VISIBLE else View.GONE
        if (showAutoRenewal) {
            skuDetail.sku?.apply {
                // subscribePrice goes to PriceFormatter.changeF2Y as a string, and the result
                // fills the agreement format together with renewalPeriod.
                val price = this.subscribePrice.toString()
                val priceInfo = PriceFormatter.changeF2Y(price)
                dataBinding?.multipleTvAutoPayInfo?.text = AppGlobals.getString(
                    R.string.product_multiple_auto_renew_agreement,
                    priceInfo,
                    skuDetail.renewalPeriod
                )
            }
        }
        // skuType 1 gets one linked agreement and hides the agree tick; every other type gets two
        // links and shows the tick.
        when (skuDetail.sku.skuType) {
            1 -> {
                // INVISIBLE keeps the tick's space, so the agreement text does not shift between
                // SKU types.
                dataBinding?.multipleBottomIvAgreeTag?.visibility = View.INVISIBLE
                val spanText = "$SPECIAL_SYMBOL_LEFT${getString(R.string.user_agreement_title)}$SPECIAL_SYMBOL_RIGHT"
                val text = AppGlobals.getString(R.string.product_multiple_permanent_agreement, spanText)
                val spannableString = SpannableString(text)
                // The span is placed by searching for the bracketed title, so the format string
                // must contain that text; otherwise the index is -1 and setSpan throws.
                val agreementIndex = text.indexOf(spanText)
                spannableString.setSpan(
                    AgreementSpan(this@MultipleProductActivity),
                    agreementIndex,
                    agreementIndex + spanText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // highlightColor is the background drawn while a link is pressed.
                dataBinding?.multipleTvAgreement?.highlightColor = ContextCompat.getColor(this, R.color.color_text_nor_13bebb)
                dataBinding?.multipleTvAgreement?.text = spannableString
                // Without LinkMovementMethod the ClickableSpan would get no taps.
                dataBinding?.multipleTvAgreement?.movementMethod = LinkMovementMethod.getInstance()
            }

            else -> {
                // Makes the tick visible again after a skuType 1 item had hidden it.
                dataBinding?.multipleBottomIvAgreeTag?.visibility = View.VISIBLE
                val agreementText = "$SPECIAL_SYMBOL_LEFT${getString(R.string.user_agreement_title)}$SPECIAL_SYMBOL_RIGHT"
                val agreementVipText = "$SPECIAL_SYMBOL_LEFT${getString(R.string.user_vip_agreement)}$SPECIAL_SYMBOL_RIGHT"
                val text = AppGlobals.getString(R.string.multiple_product_agreement, agreementText, agreementVipText)
                val spannableString = SpannableString(text)
                // indexOf finds the first match, so each bracketed title must occur only once in
                // the formatted text.
                val privacyIndex = text.indexOf(agreementVipText)
                val agreementIndex = text.indexOf(agreementText)
                val privacySpan = PrivacySpan(this@MultipleProductActivity)
                // The vip-agreement text gets a VipAgreementSpan and the user-agreement text gets
                // the PrivacySpan instance; keep this pairing in mind when changing either span.
                spannableString.setSpan(
                    VipAgreementSpan(this@MultipleProductActivity),
                    privacyIndex,
                    privacyIndex + agreementVipText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Both spans use SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at their edges is not
                // linked.
                spannableString.setSpan(
                    privacySpan,
                    agreementIndex,
                    agreementIndex + agreementText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                dataBinding?.multipleTvAgreement?.highlightColor = ContextCompat.getColor(this, R.color.color_text_nor_13bebb)
                dataBinding?.multipleTvAgreement?.text = spannableString
                dataBinding?.multipleTvAgreement?.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Fills the header from the current user, then sets VIP time, section visibility and the VIP
     * state view; it runs from initView and again on login events 5 and 8.
     */
    fun refreshUserInfo() {
        UserManager.getInstance().getUserInfo()?.let {
            val nickname = it.nickname
            // A blank nickname shows the phone label when the login state has a non-blank phone,
            // otherwise the product name.
            if (nickname.isBlank()) {
                val loginInfo = LoginStateHolder.loginState.value
                val hasPhone = loginInfo != null && !loginInfo.phone.isNullOrBlank()
                val text = if (hasPhone) R.string.phone_multiple_product_label else R.string.product_name
                dataBinding?.multipleTvNickname?.text = getText(text)
            } else {
                dataBinding?.multipleTvNickname?.text = it.nickname
            }
            // The default avatar is shown while the URL loads and again if the load fails.
            dataBinding?.multipleUserAvatar?.let { image ->
                val url: String = it.headerImgUrl
                val errRes: Any = R.drawable.defult_avatar
                Glide.with(image.context).asDrawable().load(url)
                    .error(errRes)
                    .placeholder(R.drawable.defult_avatar)
                    .into(image)
            }
        } ?: run {
            // With no user info, the name and avatar fall back to the product name and the default
            // avatar.
            dataBinding?.multipleTvNickname?.text = getString(R.string.product_name)
            ImageLoader.loadImage(
                dataBinding?.multipleUserAvatar,
                R.drawable.defult_avatar
            )
        }


        // An end time of -1 means permanent and a positive value is shown as yyyy-MM-dd; 0 or any
        // other negative value leaves the old text.
        if (UserManager.getInstance().isVip()) {
            val end = UserManager.getInstance().getVipEndTime()
            when {
                end == -1L -> dataBinding?.multipleTvVipTime?.text = getString(R.string.product_permanent_effective)
                end > 0 -> dataBinding?.multipleTvVipTime?.text = getString(
                    R.string.product_vip_effective,
                    DateUtil.format(end, "yyyy-MM-dd")
                )

            }
            dataBinding?.multipleIvVipTag?.visibility = View.VISIBLE
        } else {
            dataBinding?.multipleTvVipTime?.text = getString(R.string.product_not_vip)
            dataBinding?.multipleIvVipTag?.visibility = View.GONE
        }

        // VIP users see neither the SKU section nor the pay section.
        if (isVipActive()) {
            dataBinding?.multipleSkuLayout?.visibility = View.GONE
            dataBinding?.multiplePayLayout?.visibility = View.GONE
        } else {
            dataBinding?.multiplePayLayout?.visibility = View.VISIBLE
            dataBinding?.multipleSkuLayout?.visibility = View.VISIBLE
        }
        if (isVipActive()) {
            // The state view is shown only if the callback's result is true and the user is still
            // VIP when it arrives.
            requestVipState { result ->
                dataBinding?.multipleVipStateView?.visibility = if (UserManager.getInstance().isVip() && result) View.VISIBLE else View.GONE
            }
        }
    }


    /**
     * Shows the bottom bar, formats the SKU price, resets the payment radios after a short delay
     * and sets the pay button text.
     */
    fun bindSkuPayment(skuItem: SkuDetail) {
        dataBinding?.multipleBottomLayout?.visibility = View.VISIBLE
        val sku: SkuInfo? = skuItem.sku
        // The formatter is built with an empty lambda, so calling it passes the price string on
        // without extra work here.
        val priceFormatter = SkuPriceHelper.PriceFormatter(sku) { }

        sku?.let {
            // A SKU with an originalPrice of zero or less never gets a "¥" price string.
            if(it.originalPrice > 0L) {
                priceFormatter.invoke("¥"+PriceFormatter.changeF2Y(it.originalPrice.toString()))
            }
        }

        // The coroutine belongs to lifecycleScope, so it is dropped if the activity is destroyed
        // during the delay.
        lifecycleScope.launch {
            // WeChat and the divider are hidden first, so they come back only if the item below
            // supports WeChat.
            dataBinding?.multipleRbWechat?.visibility = View.GONE
            dataBinding?.multiplePayDivider?.visibility = View.GONE

            // After this delay the rest of the block runs, which is after the pay button text at
            // the end of the method has been set.
            delay(60L)
            if (!skuItem.isAutoRenewalItem()) {
                // 设置支付方式
                val supportsAlipay = skuItem.supportPayChannel().contains(1)
                dataBinding?.multipleRbAlipay?.visibility = if (supportsAlipay) View.VISIBLE else View.GONE
                dataBinding?.multipleRbAlipay?.isChecked = skuItem.isZhiFuBaoPay()
                val supportsWxPay = skuItem.supportPayChannel().contains(0)
                if (supportsWxPay) {
                    dataBinding?.multipleRbWechat?.visibility = View.VISIBLE
                    dataBinding?.multiplePayDivider?.visibility = View.VISIBLE
                    dataBinding?.multipleRbWechat?.isChecked = skuItem.isWxPay()
                }
                // 只支持微信支付时隐藏分隔线并选中微信
                if (supportsWxPay && !supportsAlipay ) {
                    dataBinding?.multiplePayDivider?.visibility = View.GONE
                    dataBinding?.multipleRbWechat?.isChecked = true
                }
            } else {
                // Auto-renewal items offer only Alipay, and it is preselected; WeChat stays hidden
                // from the reset above.
                dataBinding?.multipleRbAlipay?.visibility = View.VISIBLE
                dataBinding?.multipleRbAlipay?.isChecked = true
            }
        }
        // A null external or btnText clears the button text.
        dataBinding?.multipleTvPay?.text = skuItem.external?.btnText
    }

    /**
     * Opens WebClientActivity with the agreement URL and title passed as the "url" and "title"
     * extras.
     */
    fun openUserAgreement() {
        Bundle().apply {
            putString("url", resources.getString(R.string.user_agreement_en))
            putString("title", getString(R.string.user_agreement_title))
        }.also {
            startActivity(Intent(this,WebClientActivity::class.java).apply {
                putExtras(it)
            })
        }
    }

    fun getLoadingDialog(): LoadingDialog = loadingDialogLazy.value

    /**
     * Uses the same rule as loadSkuList: the first flagged item, or else the first item, which is
     * then flagged; an empty list gives null.
     */
    fun getDefaultSku(): SkuDetail? {
        return skuAdapter.skuList.find { it.isDefaultSelected }
            ?: skuAdapter.skuList.getOrNull(0)?.also { it.isDefaultSelected = true }
    }
    /**
     * Reading the dialog through getLoadingDialog builds it if needed before checking isShowing.
     */
    fun dismissLoading() {
        if (getLoadingDialog().isShowing) {
            getLoadingDialog().dismiss()
        }
    }

    /**
     * Events arrive on the main thread, so the handler can update views directly; codes other than
     * 5 and 8 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMultipleLoginSuccess(msgEvent: MsgEvent) {
        when (msgEvent.code) {
            5 -> refreshUserInfo()
            8 -> refreshUserInfo()
        }
    }

    /**
     * The two flags are captured when the holder is created, so a recycled holder keeps the values
     * from that time.
     */
    inner class ProductViewHolder(val binding: ItemSkuBinding, val showAutoPay: Boolean, val showDiscount: Boolean) : RecyclerView.ViewHolder(binding.root)

    /**
     * Binds SkuDetail rows; the list and flags are filled by loadSkuList, and timerMap is emptied
     * in onDestroy.
     */
    inner class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var hasPaidSku = false
        var hasTrialSku = false
        val skuList = mutableListOf<SkuDetail>()
        /**
         * A concurrent map, so it can be read and changed from more than one thread; onDestroy
         * cancels every timer in it.
         */
        val timerMap = ConcurrentHashMap<String, CountdownHelper>()

        override fun getItemCount(): Int = skuList.size
        /**
         * There is one view type, so every holder is a ProductViewHolder built from item_sku.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = layoutInflater.inflate(R.layout.item_sku, parent, false)
            val binding = ItemSkuBinding.bind(view)
            configureItemStyle(view, parent, binding)
            return ProductViewHolder(binding, hasPaidSku, hasTrialSku)
        }

        /**
         * When there are more than three items (the horizontal layout), each row gets a fixed
         * width and right padding to space the cards.
         */
        private fun configureItemStyle(view: View, parent: ViewGroup, binding: ItemSkuBinding) {
            if (skuList.size > 3) {
                val params = view.layoutParams
                params.width =
                    parent.context.resources.getDimensionPixelSize(R.dimen.width_139)
                binding.itemContentLayout.setPadding(
                    0, 0, parent.context.resources.getDimensionPixelSize(R.dimen.width_6), 0
                )
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast assumes every holder came from onCreateViewHolder above.
            val viewHolder = holder as ProductViewHolder
            val skuItem = skuList[position] ?: return

            // Each bind sets every part of the row, so a reused holder shows nothing left over
            // from its previous item.
            configureSelection(viewHolder, skuItem)
            configureDiscountTag(viewHolder.binding, skuItem)
            configureTitle(viewHolder.binding, skuItem)
            configurePrice(viewHolder, skuItem.sku)
            configureAutoPay(viewHolder, skuItem)
            configureDiscount(viewHolder, skuItem)

            // A new listener is attached on each bind, carrying the item, the activity and this
            // holder.
            viewHolder.binding.itemSkuLayout.setOnClickListener(
                ItemClickListener(skuItem, this@MultipleProductActivity, viewHolder)
            )
        }

        private fun configureSelection(holder: ProductViewHolder, skuItem: SkuDetail) {
            holder.binding.itemSkuLayout.isSelected = skuItem.isDefaultSelected
        }

        /**
         * Only a non-null empty script hides the tag; if external or the script is null, the tag
         * stays visible and its text is not changed.
         */
        private fun configureDiscountTag(binding: ItemSkuBinding, skuItem: SkuDetail) {
            val external = skuItem.external
            val scriptText = external?.skuTopScript
            // INVISIBLE rather than GONE keeps rows the same height whether or not they have a
            // tag.
            val isInvisible = scriptText?.isEmpty() == true
            binding.itemTvTopScript.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
            if (!isInvisible) {
                binding.itemTvTopScript.text = scriptText
            }
        }

        private fun configureTitle(binding: ItemSkuBinding, skuItem: SkuDetail) {
            binding.itemTvName.text = skuItem.sku.skuName
        }

        private fun configurePrice(holder: ProductViewHolder, sku: SkuInfo?) {
            SkuPriceHelper.showPrice(sku, ItemPriceCallback(holder))
        }

        /**
         * Driven by hasPaidSku at holder creation; without it the whole original-price layout is
         * removed.
         */
        private fun configureAutoPay(viewHolder: ProductViewHolder, skuItem: SkuDetail) {
            if (viewHolder.showAutoPay) {
                viewHolder.binding.itemTvOriginalPrice.visibility = View.VISIBLE
                SkuPriceHelper.showOriginalPrice(skuItem.sku, ItemAutoPayCallback(viewHolder))
            } else {
                viewHolder.binding.itemOriginalPriceLayout.visibility = View.GONE
            }
        }
        /**
         * With hasTrialSku, a row shows either a countdown or its static discount text; without
         * it, the discount area is hidden and the row gets 8 dp top and 14 dp bottom padding.
         */
        private fun configureDiscount(viewHolder: ProductViewHolder, skuItem: SkuDetail) {
            if (viewHolder.showDiscount) {
                viewHolder.binding.itemDiscountLayout.visibility = View.VISIBLE
                viewHolder.binding.let {
                    if (skuItem.isShowCountdown()) {
                        // The countdown is keyed by the same "page1" id used when loading, and its
                        // callback gets both the holder and the item.
                        SkuPriceHelper.startCountdown(skuItem.sku, "page1", ItemCountdownCallback(viewHolder, skuItem))
                    } else {
                        it.itemCountdownLayout.visibility = View.GONE
                        it.itemTvDiscount.visibility = View.VISIBLE
                        it.itemTvDiscount.text = skuItem.sku.discountDesc
                    }
                }
            } else {
                viewHolder.binding.itemSkuLayout.setPadding(0, DensityUtils.dp2px(8f), 0, DensityUtils.dp2px(14f))
                viewHolder.binding.itemDiscountLayout.visibility = View.GONE
            }
        }


        /**
         * The position is kept in the runnable, and run() posts an ItemScrollRunnable to the
         * list's queue so the scroll happens after pending layout.
         */
        inner class ScrollToItemRunnable(val position: Int) : Runnable {
            override fun run() {
                dataBinding?.multipleRecyclerView?.post(
                    ItemScrollRunnable(this@ProductAdapter, this@MultipleProductActivity, this)
                )
            }
        }
    }

    /**
     * Link colour comes from parsing colorString on every draw; underline and shadow are removed,
     * and an unparseable string makes Color.parseColor throw IllegalArgumentException.
     */
    abstract class ColorClickableSpan(val colorString: String) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor(colorString)
            ds.isUnderlineText = false
            ds.clearShadowLayer()
        }
    }

    /**
     * These brackets wrap each link title, and the same wrapped string is used both in the format
     * call and in the indexOf search.
     */
    private companion object{
        private const val SPECIAL_SYMBOL_LEFT = '《'
        private const val SPECIAL_SYMBOL_RIGHT = '》'
    }

    /**
     * The tag this activity passes to the base class for its logs.
     */
    override fun logTag(): String = "MultipleProductActivity"

    // endregion
}
