/*
 * Base screen for a page that offers several products to buy. When the view is created it binds
 * its views, prepares the exit-retain dialog, starts the product fetch and wires up the back and
 * pay actions. Fetched products are kept in mProducts and fed to the adapter built in
 * initRecyclerView. Each selection change goes through updateProductInfo, which refreshes the
 * renewal notice and the pay button text. A pay click passes through clickPay, which may first
 * show the renewal protocol dialog, and then handlePay, which either pays through PaySdk or holds
 * the product until continuePayAfterLogin is called. Leaving the page is allowed only once
 * mIsCanClose is set, either when the close countdown ends or when the fetch fails.
 */
package com.base.subscribe.base

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.base.subscribe.utils.MyCountDownTimer
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import com.raltevo.simple.CommonUtils
import com.raltevo.simple.DensityUtils
import com.raltevo.simple.DividerBuilder2
import com.raltevo.simple.DividerItemDecoration
import com.raltevo.simple.GridDividerDecoration
import com.raltevo.simple.Logger2 as Logger
import com.raltevo.simple.LottieTextDelegate
import com.raltevo.simple.PermissionChecker2
import com.raltevo.simple.ReportManager
import com.raltevo.simple.ViewClickBinder
import java.math.BigDecimal

abstract class SubBaseMultiFragment : Fragment() {
    /**
     * View references are null until onViewCreated looks them up, so every use goes through a safe
     * call.
     */
    var mRecyclerView: RecyclerView? = null
    /**
     * May be a CheckBox, which is read via isChecked, or any other View, which is read via
     * isSelected; clickPay and the protocol confirm handler both handle either kind.
     */
    var mRenewalCheckBox: View? = null
    var mRenewalNotice: TextView? = null
    var mPayButton: View? = null
    var mPayButtonScript: View? = null
    var mBackIcon: View? = null
    var mBackCountDown: View? = null
    var mSubAdapter: SubBaseProductAdapter? = null
    /**
     * Shared list: it is filled by the fetch callbacks and handed to the adapter. When a countdown
     * product is removed it is replaced with the adapter's products, and its size decides the
     * layout in setRecyclerViewLayoutManager.
     */
    val mProducts: MutableList<ProductEntity> = ArrayList()
    /**
     * A value of zero or less skips the countdown entirely and lets the page close at once, both
     * in startCloseTimer and in handleExitTask.
     */
    var closeDownTime = CLOSE_TIME
    private var mCloseTimer: MyCountDownTimer? = null
    /**
     * Becomes true when the countdown finishes, when closeDownTime is zero or less, or when the
     * fetch fails. handleExitTask ignores back and close requests until then.
     */
    private var mIsCanClose = false
    var mExitRetainDialog: SubBaseRetainDialog? = null
    var mPaySuccessDialog: SubBasePaySuccessDialog? = null
    var mProtocolDialog: SubBaseProtocolDialog? = null
    var mSource: String = ""

    companion object {
        internal const val TAG = "SubBaseMultiFragment"
        private const val ITEM_SIZE_THRESHOLD = 3
        private const val CLOSE_TIME = 3 * 1000L
        private const val CLOSE_INTERVAL = 1000L
    }

    open fun onBindPage(): String {
        return PaySdkManager.PAGE_MULTIPLE
    }

    open fun onPageShowEvent() {
        Logger.info("XhReport", "event = pay_show")
        val c = ReportManager.context
        val config = ReportManager.config
        if (PermissionChecker2.isAllowed(c, config?.nickname)) {
            ReportManager.report("pay_show", null, false)
        }
    }

    open fun onPayClickEvent(pd: ProductEntity) {
        Logger.info("XhReport", "event = pay_click")
        val c = ReportManager.context
        val config = ReportManager.config
        if (PermissionChecker2.isAllowed(c, config?.nickname)) {
            ReportManager.report("pay_click", null, false)
        }
    }

    /**
     * Also saves the result under this page's key through SkuDataHolder, and turns a null result
     * into an empty list for the caller.
     */
    internal suspend fun getSkuFromNet(isAutoQueryThirdSku: Boolean): List<Sku> {
        Logger.debug(
            TAG,
            "getSkuFromNet() 多商品网络请求 ，是否需要 isAutoQueryThirdSku = $isAutoQueryThirdSku"
        )
        val skuS = PaySdk.querySkus(onBindPage(), isAutoQueryThirdSku)
        SkuDataHolder.saveLocalDataList(onBindPage(), skuS)
        return skuS ?: emptyList()
    }

    /**
     * Reads the selection straight from the adapter, so it stays null until initRecyclerView has
     * created mSubAdapter.
     */
    val curSelectedProduct: ProductEntity?
        get() = mSubAdapter?.mSelectProduct

    open fun payCustomParam(): Map<String, Any>? {
        return null
    }

    /**
     * Leaves exactly one product marked as default-selected. Among the products already flagged,
     * the last one whose external interval is above zero wins; if none has such an interval, the
     * first flagged one wins. Example: A(flag, interval 0), B(flag, 5), C(flag, 3) ends with only
     * C flagged. If nothing is flagged, the first product is flagged instead. An empty list is
     * left untouched.
     */
    internal fun parseSelectProduct() {
        if (mProducts.isEmpty()) return
        val tempList = ArrayList<ProductEntity>()
        for (p in mProducts) {
            if (p.isDefaultSelected) {
                tempList.add(p)
            }
        }
        if (tempList.isNotEmpty()) {
            var needSelect: ProductEntity? = null
            for (p in tempList) {
                val external = p.external
                // No break here, so a later match overwrites an earlier one.
                if (external != null && external.interval > 0) {
                    needSelect = p
                }
            }
            if (needSelect == null) {
                needSelect = tempList[0]
            }
            for (p in tempList) {
                p.isDefaultSelected = p === needSelect
            }
        } else {
            mProducts[0].isDefaultSelected = true
        }
    }

    /**
     * Decides whether to show the back icon now or a countdown first. A page that is already
     * closable, or that has no close delay, shows the icon straight away; otherwise the icon is
     * hidden and a countdown view ticks once per second.
     */
    private fun startCloseTimer() {
        if (mIsCanClose) {
            mBackIcon?.visibility = View.VISIBLE
            mBackCountDown?.visibility = View.GONE
            return
        }
        if (closeDownTime <= 0) {
            mIsCanClose = true
            mBackIcon?.visibility = View.VISIBLE
            mBackCountDown?.visibility = View.GONE
            return
        }
        mBackIcon?.visibility = View.INVISIBLE
        mBackCountDown?.visibility = View.VISIBLE
        // The timer length comes from CLOSE_TIME, so onStart shows 3 and each tick shows the
        // remaining milliseconds divided by 1000.
        mCloseTimer = MyCountDownTimer(CLOSE_TIME, CLOSE_INTERVAL)
        mCloseTimer?.start(object : MyCountDownTimer.DefaultTimerCallBack() {
            override fun onStart(millisUntilFinished: Long) {
                super.onStart(millisUntilFinished)
                if (mBackCountDown is TextView) {
                    (mBackCountDown as TextView).text = "${CLOSE_TIME / 1000}"
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                if (mBackCountDown is TextView) {
                    (mBackCountDown as TextView).text =
                        "${millisUntilFinished / CLOSE_INTERVAL}"
                }
            }

            // Only here does the countdown path make the page closable.
            override fun onFinish() {
                mIsCanClose = true
                mBackCountDown?.visibility = View.GONE
                mBackIcon?.visibility = View.VISIBLE
            }
        })
    }

    /**
     * More than ITEM_SIZE_THRESHOLD products gives a horizontal list. Two or three products give a
     * vertical grid with one column per product. Zero or one product gives a two-column grid.
     * Example: 3 products gives spanCount 3, and 1 product gives spanCount 2.
     */
    open fun setRecyclerViewLayoutManager() {
        val layoutManager: LinearLayoutManager
        Logger.debug(TAG, "getProductLayoutManager mProducts size:${mProducts.size}")
        if (mProducts.size > ITEM_SIZE_THRESHOLD) {
            layoutManager = LinearLayoutManager(context)
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        } else {
            val spanCount = if (mProducts.size > 1 && mProducts.size <= ITEM_SIZE_THRESHOLD) {
                mProducts.size.coerceAtMost(ITEM_SIZE_THRESHOLD)
            } else {
                2
            }
            layoutManager = GridLayoutManager(context, spanCount)
            layoutManager.setOrientation(GridLayoutManager.VERTICAL)
        }
        mRecyclerView?.setLayoutManager(layoutManager)

        // The layout manager is set even when the fragment is detached; only the decoration step
        // needs a context.
        val currentContext = context ?: return
        val itemDecorationCount = mRecyclerView?.itemDecorationCount ?: 0
        for (i in 0 until itemDecorationCount) {
            mRecyclerView?.removeItemDecorationAt(i)
        }
        val itemDecoration: RecyclerView.ItemDecoration
        // A grid gets 6dp transparent gaps, while a horizontal list gets no divider thickness but
        // 6dp of margin.
        if (layoutManager is GridLayoutManager) {
            val dividerBuilder = DividerBuilder2(currentContext, GridLayoutManager.VERTICAL)
            dividerBuilder.size = DensityUtils.dpToPx(6)
            dividerBuilder.setColorRes(R.color.transparent)
            itemDecoration = GridDividerDecoration(dividerBuilder)
        } else {
            val dividerBuilder = DividerBuilder2(currentContext, GridLayoutManager.HORIZONTAL)
            dividerBuilder.size = 0
            dividerBuilder.margin = DensityUtils.dpToPx(6)
            dividerBuilder.setColorRes(R.color.transparent)
            itemDecoration = DividerItemDecoration(dividerBuilder)
        }
        mRecyclerView?.addItemDecoration(itemDecoration)
    }

    /**
     * Called after a successful fetch: it builds the list, lets the subclass react, and then
     * starts the close countdown.
     */
    internal fun fetchDataSuccess() {
        initRecyclerView()
        onFetchDataSuccess()
        startCloseTimer()
    }

    /**
     * A failed fetch makes the page closable at once, so the user is never stuck behind a
     * countdown with nothing to buy.
     */
    internal fun fetchDataFailed() {
        mIsCanClose = true
        mBackIcon?.visibility = View.VISIBLE
        mBackCountDown?.visibility = View.GONE
        onFetchDataFailed()
    }

    open fun onPayFailedEvent(pd: ProductEntity, channel: Int, code: Int, msg: String) {
    }

    open fun onPaySuccessEvent(pd: ProductEntity, channel: Int) {
        CommonUtils.reportPaySuccess(channel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPageShowEvent()
        mBackIcon = view.findViewById(R.id.sub_back)
        mBackCountDown = view.findViewById(R.id.sub_back_countDown)
        mRecyclerView = view.findViewById(R.id.sub_recyclerView)
        mRenewalNotice = view.findViewById(R.id.sub_renewal_notice)
        mPayButton = view.findViewById(R.id.sub_bt_pay)
        mPayButtonScript = view.findViewById(R.id.sub_bt_pay_script)
        mRenewalCheckBox = view.findViewById(R.id.sub_renewal_check_box)

        // The retain dialog must exist before fetchProduct below, because fetchProduct asks it to
        // load its own exit product.
        if (null == mExitRetainDialog) {
            val rD = createExitRetainDialog()
            if (rD != null) {
                // A callback the subclass already set is kept; otherwise the dialog's pay results
                // are routed to this fragment's onPaySuccess and onPayFailed.
                if (rD.payCallBack == null) {
                    rD.payCallBack = object : SubBaseRetainDialog.OnPayCallBack {
                        override fun onSuccess(pd: ProductEntity) {
                            onPaySuccess(pd)
                        }

                        override fun onFailed(code: Int, msg: String) {
                            onPayFailed(code, msg)
                        }
                    }
                }
                rD.onDismissListener = SubBaseMultiFragmentOnViewCreatedClosure1x2(rD)
                mExitRetainDialog = rD
            }
        }

        fetchProduct()

        mBackIcon?.let { backIcon ->
            ViewClickBinder.onClick(backIcon) {
                handleExitTask()
            }
        }
        mPayButton?.let { payButton ->
            ViewClickBinder.onClick(payButton) {
                // A click with no selected product, for example before the fetch has finished,
                // does nothing.
                val selectProduct = mSubAdapter?.mSelectProduct
                if (selectProduct != null) {
                    clickPay(selectProduct)
                }
            }
        }
        // The back callback is tied to viewLifecycleOwner, so it is removed with the view, and it
        // shares handleExitTask with the back icon.
        addBackListener()
    }

    /**
     * The success dialog is created once and then reused. Its consume, renewal and forever flags
     * are taken from the product paid for when it was first created.
     */
    open fun onPaySuccess(pd: ProductEntity) {
        if (null == mPaySuccessDialog) {
            val rD = createSubSuccessDialog()
            rD.isConsumeProduct = pd.isConsumeProduct()
            rD.isRenewal = pd.isSubProduct()
            rD.isForeverVip = pd.isForeverVip()
            if (rD.dismissListener == null) {
                rD.dismissListener = SubBaseMultiFragmentOnPaySuccessClosure1x1x1(rD)
            }
            mPaySuccessDialog = rD
        }
        mPaySuccessDialog?.show(childFragmentManager, "SubSuccessDialog")
    }

    /**
     * Does nothing while the page is still locked. Otherwise it shows the retain dialog if there
     * is one and finishes the activity from that dialog's callback, or it finishes the activity
     * directly.
     */
    open fun handleExitTask() {
        if (mIsCanClose || closeDownTime <= 0) {
            if (null != mExitRetainDialog) {
                mExitRetainDialog?.showDialog(childFragmentManager) { activity?.finish() }
            } else {
                activity?.finish()
            }
        }
    }

    private fun addBackListener() {
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleExitTask()
                }
            })
    }

    private fun initRecyclerView() {
        mRecyclerView?.apply {
            // The adapter is built only on the first call; later calls just reattach it and
            // rebuild the layout.
            if (mSubAdapter == null) {
                val adapter = createSubAdapter()
                adapter.isRemoveCountDownProduct = isRemoveCountdownProduct()
                adapter.onSelectProductListener = { pd, pos ->
                    updateProductInfo(pd)
                    onProductSelectChanged(pd, pos)
                }
                // When the adapter drops an expired countdown product, mProducts is resynced from
                // the adapter. If three or fewer remain, the layout is rebuilt and the adapter is
                // detached and reattached so every item is laid out again under the new manager.
                adapter.countDownRemoveItemListener = {
                    mProducts.clear()
                    mProducts.addAll(adapter.products)
                    if (adapter.products.size <= 3) {
                        setRecyclerViewLayoutManager()
                        mRecyclerView?.setAdapter(null)
                        mRecyclerView?.setAdapter(adapter)
                    }
                    onCountDownProductRemoved()
                }
                // The initial selection comes from the adapter after it receives the data, so the
                // notice and button are filled without waiting for a click.
                adapter.setProductData(mProducts)
                val selectProduct = adapter.mSelectProduct
                if (selectProduct != null) {
                    updateProductInfo(selectProduct)
                }
                mSubAdapter = adapter
            }
            setAdapter(mSubAdapter)
            setRecyclerViewLayoutManager()
        }
    }

    /**
     * 是否需要移除倒计时
     */
    open fun isRemoveCountdownProduct(): Boolean {
        return true
    }

    open fun isUseLocalData(): Boolean {
        return false
    }

    open fun onCountDownProductRemoved() {

    }

    /**
     * Refreshes the renewal notice, the pay button text and the script label for the given
     * product. The subscribe price is treated as hundredths: 1990 becomes "19.9" via BigDecimal,
     * which avoids floating-point formatting.
     */
    private fun updateProductInfo(pd: ProductEntity) {
        if (pd.isSubProduct()) {
            mRenewalCheckBox?.visibility = View.VISIBLE
            val priceValue = BigDecimal.valueOf(pd.sku.subscribePrice)
            val sub_price =
                priceValue.divide(BigDecimal(100)).toPlainString()
            mRenewalNotice?.visibility = View.VISIBLE
            mRenewalNotice?.text = getRenewalNotice(sub_price, pd.renewalPeriod)
        } else {
            mRenewalCheckBox?.visibility = View.GONE
            mRenewalNotice?.visibility = View.INVISIBLE
        }
        // A product without external data hides the script label, and so does one with a blank
        // tag.
        pd.external?.let {
            val tag = it.btnTag
            if (tag.isNullOrBlank()) {
                mPayButtonScript?.visibility = View.GONE
            } else {
                mPayButtonScript?.visibility = View.VISIBLE
                if (mPayButtonScript is TextView) {
                    (mPayButtonScript as TextView).text = setDeleteLineText(tag)
                }
            }
        } ?: mPayButtonScript?.let {
            it.visibility = View.GONE
        }

        // Falls back to the default button string when there is no external button text or when it
        // is only whitespace.
        val text: CharSequence = pd.external?.btnText?.let { buttonText ->
            if (TextUtils.isEmpty(buttonText.trim())) {
                getString(R.string.string_sub_at_once)
            } else {
                setDeleteLineText(buttonText)
            }
        } ?: getString(R.string.string_sub_at_once)
        if (mPayButton is TextView) {
            (mPayButton as TextView).text = text
        } else if (mPayButton is LottieAnimationView) {
            // For an animated button, the "$" text in the animation is replaced with the button
            // text. Any failure inside this block is swallowed, so the button keeps its current
            // text.
            runCatching {
                val lottieAnimationView = (mPayButton as LottieAnimationView).apply {
                    setFontAssetDelegate(SubBaseMultiFragmentUpdateProductInfoClosure3x1())
                }
                val textDelegate = LottieTextDelegate(lottieAnimationView)
                textDelegate.stringMap.put("$", text.toString())
                textDelegate.animationView?.invalidate()
                lottieAnimationView.setTextDelegate(textDelegate)
            }
        }
    }

    /**
     * 需要添删除线，不需要重写
     */
    open fun setDeleteLineText(sourceString: String): CharSequence {
        return sourceString
    }

    open fun getRenewalNotice(renewalPrice: String, period: String): String {
        return getString(R.string.string_renewal_hint, renewalPrice, period)
    }

    abstract fun onProductSelectChanged(pd: ProductEntity, position: Int)

    abstract fun createSubAdapter(): SubBaseProductAdapter

    abstract fun getPayChannel(): Int

    abstract fun createSubSuccessDialog(): SubBasePaySuccessDialog

    abstract fun createRenewalProtocolDialog(): SubBaseProtocolDialog

    abstract fun createExitRetainDialog(): SubBaseRetainDialog?

    abstract fun onFetchDataSuccess()

    abstract fun onFetchDataFailed()

    abstract fun onLogin()

    abstract fun payChanelConfig(): PayChanelConfig

    open fun onPayFailed(code: Int, msg: String) {}

    /**
     * 调用PaySdk的pay接口
     */
    private fun doPay(pd: ProductEntity, channel: Int) {
        // Returns silently when the product has no SKU for this channel or when the fragment is no
        // longer attached to an activity.
        val sku = pd.getPaySku(channel) ?: return
        val a = activity ?: return
        PaySdk.pay(a, sku, payCustomParam(), UserManager.getLocalUserInfo()?.nickName, {
            // When that check is enabled, success is confirmed by refreshing the user info before
            // any success handling; otherwise the success event and dialog run at once.
            if (SubInitManager.getInitListener()?.isCheckVipByXHService() == true) {
                UserManager.fetchUserInfo(
                    SubBaseMultiFragmentDoPayClosure1x1x1x1(pd, this@SubBaseMultiFragment, channel)
                )
            } else {
                onPaySuccessEvent(pd, channel)
                onPaySuccess(pd)
            }
        }, { _, code, msg ->
            onPayFailedEvent(pd, channel, code, msg)
            // -10：未安装微信，-2：用户取消
            Toast.makeText(
                a, when (code) {
                    -10 -> R.string.sub_not_install_wechat
                    -2 -> R.string.sub_str_vip_pay_cancel
                    else -> R.string.str_vip_pay_error
                }, Toast.LENGTH_SHORT
            ).show()
            // Runs after the failure event and the toast, so subclasses see the same code the
            // toast was chosen from.
            onPayFailed(code, msg)
        })
    }

    fun clickPay(pd: ProductEntity) {
        onPayClickEvent(pd)
        val checkBox = mRenewalCheckBox
        // Renewal consent is read from a CheckBox's checked state, or else from the view's
        // selected state. If there is no checkbox view, consent defaults to true.
        val isAutoRenewal = (checkBox as? CheckBox)?.isChecked ?: checkBox?.isSelected ?: true
        if (pd.isSubProduct()) {
            if (isAutoRenewal) {
                handlePay(pd)
            } else {
                // Unconsented subscriptions go through the protocol dialog. Confirming it ticks
                // the checkbox and pays. The dialog is created once, so its confirm handler keeps
                // the product from the first time it was opened.
                if (mProtocolDialog == null) {
                    val d = createRenewalProtocolDialog()
                    if (d.onConfirm == null) {
                        d.onConfirm = {
                            if (mRenewalCheckBox is CheckBox) {
                                (mRenewalCheckBox as CheckBox).isChecked = true
                            } else mRenewalCheckBox?.isSelected = true
                            handlePay(pd)
                        }
                    }
                    mProtocolDialog = d
                }
                mProtocolDialog?.show(childFragmentManager, "FragmentProtocolDialog")
            }
        } else {
            handlePay(pd)
        }
    }

    /**
     * Product and channel kept from a pay attempt made while logged out, so the purchase can
     * resume once login is done.
     */
    private var loginProductEntity: ProductEntity? = null
    private var loginChannel = 0
    /**
     * The channel is read once here and travels with the product, so a login detour resumes on the
     * same channel.
     */
    fun handlePay(pd: ProductEntity) {
        val channel = getPayChannel()
        if (SubInitManager.getInitListener()?.isLogin() == true) {
            doPay(pd, channel)
        } else {
            loginProductEntity = pd
            loginChannel = channel
            onLogin()
        }
    }

    /**
     * 外部登录后需要调用的方法
     */
    fun continuePayAfterLogin() {
        // Does nothing unless handlePay has stored a product during a logged-out attempt.
        if (loginProductEntity != null) {
            doPay(loginProductEntity!!, loginChannel)
        }
    }

    /**
     * Runs the fetch in lifecycleScope, so it is cancelled with the fragment. The retain dialog's
     * own product load is started at the same time, without waiting for the fetch.
     */
    fun fetchProduct() {
        ViewClickBinder.rxLaunch(lifecycleScope) {
            block = SubBaseMultiFragmentFetchProductClosure1x1(this@SubBaseMultiFragment)
            onSuccess = SubBaseMultiFragmentFetchProductClosure1x2(this@SubBaseMultiFragment)
            onError = SubBaseMultiFragmentFetchProductClosure1x3(this@SubBaseMultiFragment)
        }
        mExitRetainDialog?.fetchExitProduct()
    }

    open fun getDefaultProducts(): List<Sku>? {
        return ArrayList()
    }

    /**
     * Stops both the adapter's product countdown and the close countdown, so neither keeps ticking
     * against destroyed views.
     */
    override fun onDestroy() {
        super.onDestroy()
        mSubAdapter?.cancelTimer()
        mCloseTimer?.cancel()
    }
}
