/*
 * Shows a single-product purchase screen. onCreate reads the launch source and two protocol
 * strings from the configured theme, onCreateView checks that the layout has every required view
 * and builds a SingleProductBinding, and onViewCreated reports a show event, starts a three-second
 * countdown that swaps its label for the close button, wires the clicks and calls loadPrice.
 * loadPrice shows a loading dialog and passes the query's result or failure to
 * SingleProductDataHandler. payProduct, showVipDialog and needAgreement all depend on product, and
 * a failed payment opens showFailDialog, whose retry reruns loadPrice.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.base.rxLaunch
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.utils.MyCountDownTimer
import com.base.subscribe.widget.StatusBar
import com.base.subscribe.widget.SubLottieView
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku

class SingleProductFragment : Fragment() {

    /**
     * Set by onCreateView and null before that, so every use in this class goes through a safe
     * call.
     */
    var binding: SingleProductBinding? = null

    /**
     * Assigned only when arguments exist, so reading it for a fragment created without arguments
     * throws UninitializedPropertyAccessException; a missing "source" key gives an empty string.
     */
    lateinit var mSource: String
    /**
     * payProduct returns early and needAgreement is false while this is null.
     */
    var product: ProductEntity? = null
    var isAgreed: Boolean = false
    /**
     * Created on first access with requireContext, so the first use must happen while the fragment
     * is attached; later calls reuse the same dialog.
     */
    private val loadingDialog: LoadingDialog2 by lazy { LoadingDialog2(requireContext()) }
    /**
     * Both protocol strings are filled in onCreate and stay empty when the attribute is absent or
     * no context is attached.
     */
    var serviceProtocol: String = ""
    var renewalProtocol: String = ""
    /**
     * Started in onViewCreated and cancelled in onDestroy.
     */
    private var countDownTimer: MyCountDownTimer? = null

    companion object {
        /**
         * Fallback interval when a product has no external data; 0 is greater than -1, so such a
         * product takes the first branch in payProduct.
         */
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mSource = it.getString("source") ?: ""
            Logger2.d("SingleProductFragment", "mSource = $mSource")
        }
        // Resolved only while a context is attached; the attributes come from the theme set in
        // SubInitManager.subConfig.
        val obtainStyledAttributes = context?.theme?.obtainStyledAttributes(
            SubInitManager.subConfig.themeRes, R.styleable.SubscribeTheme
        )
        obtainStyledAttributes?.let {
            serviceProtocol = it.getString(R.styleable.SubscribeTheme_vipServiceProtocol)?:""
            renewalProtocol = it.getString(R.styleable.SubscribeTheme_vipRenewalProtocol)?:""
            // A TypedArray has to be recycled after reading; this happens only after both strings
            // are copied out.
            it.recycle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating with a null parent ignores the layout_ attributes on the layout's root
        // element, and the container argument is not used.
        val v = layoutInflater.inflate(R.layout.fragment_single_product, null, false)
        // every view of the layout has to be present, otherwise inflating fails
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(v, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(v.resources.getResourceName(id)))
        // Views looked up without keeping the result only make inflation fail fast when they are
        // absent; only those stored in a val go into the binding.
        requireChild<ConstraintLayout>(R.id.clBottom)
        val ivAgree = requireChild<ImageView>(R.id.iv_agree)
        requireChild<AppCompatImageView>(R.id.iv_vip_single_bg)
        requireChild<AppCompatImageView>(R.id.iv_vip_single_comment_avatar)
        requireChild<AppCompatImageView>(R.id.iv_vip_single_comment_star_1)
        requireChild<AppCompatImageView>(R.id.iv_vip_single_comment_star_2)
        requireChild<AppCompatImageView>(R.id.iv_vip_single_comment_star_3)
        requireChild<AppCompatImageView>(R.id.iv_vip_single_comment_star_4)
        requireChild<AppCompatImageView>(R.id.iv_vip_single_comment_star_5)
        requireChild<StatusBar>(R.id.statusbar)
        requireChild<AppCompatTextView>(R.id.tvTitle)
        requireChild<TextView>(R.id.tv_vip_des_1)
        requireChild<TextView>(R.id.tv_vip_des_2)
        requireChild<TextView>(R.id.tv_vip_des_3)
        requireChild<TextView>(R.id.tv_vip_des_4)
        requireChild<TextView>(R.id.tv_vip_des_5)
        requireChild<AppCompatTextView>(R.id.tv_vip_single_comment_content)
        requireChild<AppCompatTextView>(R.id.tv_vip_single_comment_nickname)
        val tvVipSingleContent = requireChild<AppCompatTextView>(R.id.tv_vip_single_content)
        requireChild<View>(R.id.view_vip_single_comment_bg)
        val vipBtSubscribe = requireChild<SubLottieView>(R.id.vipBtSubscribe)
        val vipBtSubscribeRightHint = requireChild<AppCompatTextView>(R.id.vipBtSubscribeRightHint)
        requireChild<CardView>(R.id.vipBtSubscribeRightHintArea)
        val vipSingleBottomTvArticle = requireChild<AppCompatTextView>(R.id.vipSingleBottomTvArticle)
        val vipSingleIvClose = requireChild<AppCompatImageView>(R.id.vipSingleIvClose)
        requireChild<ConstraintLayout>(R.id.vipSingleRoot)
        val vipSingleTvCloseTimer = requireChild<AppCompatTextView>(R.id.vipSingleTvCloseTimer)
        // Throws ClassCastException unless the layout's root is a FrameLayout.
        val root = v as FrameLayout
        binding = SingleProductBinding(
            root,
            ivAgree,
            tvVipSingleContent,
            vipBtSubscribe,
            vipBtSubscribeRightHint,
            vipSingleBottomTvArticle,
            vipSingleIvClose,
            vipSingleTvCloseTimer
        )
        return root
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.i("XhReport", "event = pay_show")
        // The log line above is unconditional, but the event is sent only when the permission
        // check passes for the configured channel.
        if (PermissionChecker2.check(ReportManager.context, ReportManager.config?.channel)) {
            ReportManager.sendEvent("pay_show", null, false)
        }
        // 3000 ms in total with a tick every 1000 ms.
        countDownTimer = MyCountDownTimer(3000,1000)
        countDownTimer?.start(object :MyCountDownTimer.DefaultTimerCallBack(){
            override fun onTick(millisUntilFinished: Long) {
                binding?.let {
                        // A tick at 2900 ms shows 2900 / 1000 - 1 = 1 in the label. The first tick
                        // at or below 2000 ms hides the label and shows the close button, and
                        // later ticks skip both branches because the button is no longer GONE.
                        if (millisUntilFinished <= 2000 && it.vipSingleIvClose.visibility == View.GONE) {
                            it.vipSingleIvClose.visibility = View.VISIBLE
                            it.vipSingleTvCloseTimer.visibility = View.GONE
                        } else if (it.vipSingleIvClose.visibility == View.GONE) {
                            // Below two seconds the label is pinned to "1". Otherwise it shows the
                            // whole seconds left minus one.
                            val seconds: String = if (millisUntilFinished < 2000) {
                                "1"
                            } else {
                                (millisUntilFinished / 1000 - 1).toString()
                            }
                            it.vipSingleTvCloseTimer.text = seconds
                        }
                    }
            }

            override fun onFinish() {
                binding?.let {
                    // Covers the case where no tick reached 2000 ms or below; if a tick already
                    // swapped the views, the GONE check leaves them alone.
                    if (it.vipSingleIvClose.visibility == View.GONE) {
                        it.vipSingleIvClose.visibility = View.VISIBLE
                        it.vipSingleTvCloseTimer.visibility = View.GONE
                    }
                }
            }

        })
        binding?.vipBtSubscribeRightHint?.setOnClickListener {
            showVipDialog()
        }
        binding?.vipBtSubscribe?.setOnClickListener {
            payProduct()
        }

        // Evaluated once, before loadPrice is called below, so while product is still null at this
        // point the toggle is hidden.
        binding?.ivAgree?.visibility =
            if (needAgreement()) View.VISIBLE else View.GONE
        binding?.ivAgree?.setOnClickListener {
            it.isSelected = !it.isSelected
        }
        binding?.vipSingleIvClose?.setOnClickListener { ViewActionLambda(this, 1)() }
        loadPrice()
    }

    /**
     * 支付接口
     */
    fun payProduct() {
        // Without a loaded product or a sku for priceType 1, the click does nothing.
        val p = product ?: return
        val currentSku = getSku(1) ?: return
        // A missing external block or interval falls back to DEFAULT_FLAG 0, which counts as above
        // -1; an interval of -1, for example, takes the else branch.
        if ((p.external?.interval ?: DEFAULT_FLAG) > -1) {
            val autoSubProductId = product?.getPaySku(1)
            var tag = ""
            // tag is read right after this call, so only a value delivered before getSkuTag
            // returns reaches isTimeEnd; otherwise tag is still empty.
            PaySdkManager.getSkuTag(autoSubProductId) {
                tag = it
            }
            val timeEnd = ProductDownTimeManager.isTimeEnd(tag, product!!.external!!.interval)
            val price: String = if (timeEnd) {
                var p = ""
                // 限时优惠的支付方式发起支付时的 价格 用autoSubProductId的支付接口拿
                PaySdkManager.getAutoSubPrice(autoSubProductId) {
                    p = it
                }
                Logger2.d("SingleProductFragment", "subscribePrice = $p")
                p
            } else {
                var price = ""
                PaySdkManager.getShowPrice(autoSubProductId) {
                    price = it
                }
                Logger2.d("SingleProductFragment", "showPrice = $price")

                price
            }
        } else {

            val currentSku = getSku(1)
            var originalPrice = ""
            PaySdkManager.getOriginalPrice(currentSku) {
                originalPrice = it
            }
            Logger2.d("SingleProductFragment", "originalPrice = $originalPrice")
        }
        // Pays for the priceType 1 sku taken above. Success finishes the hosting activity if there
        // still is one, and any error, whose three arguments are ignored, opens the retry dialog;
        // requireActivity throws if the fragment is detached.
        PaySdk.pay(
            activity = requireActivity(),
            sku = currentSku,
            onComplete = {
                activity?.finish()
            },
            onError = { _, _, _ ->
                showFailDialog()
            }
        )
    }

    /**
     * Null whenever product is null; otherwise the result comes from ProductEntity.getPaySku.
     */
    fun getSku(priceType: Int): Sku? {
        return product?.getPaySku(priceType)
    }

    /**
     * Kept so that a second tap while the dialog is up does not open another one.
     */
    private var vipDialog: SubNoticeHelper? = null

    fun showVipDialog() {
        if (vipDialog?.isShowing == true) return
        product?.let {
            // When product and context are present, every call builds a new helper that replaces
            // the previous one; with no product, the earlier helper, if any, is shown again.
            context?.let { context ->
                vipDialog = SubNoticeHelper(context, it, ViewActionLambda(this, 0))
            }
        }
        vipDialog?.show()
    }

    /** The agreement toggle is for the auto-renewal of a subscription product. */
    fun needAgreement(): Boolean = product?.isSubProduct() == true

    fun loadPrice() {
        // The loading dialog is shown once. The product query's result or failure dismisses it
        // only if it is still showing then.
        if (!loadingDialog.isShowing) loadingDialog.show()
        // A null product (none offered) goes to the result handler too, which then offers a retry.
        ViewClickBinder.rxLaunch<ProductEntity?>(lifecycleScope) {
            block = { SingleProductQueryBlock(this@SingleProductFragment)() }
            onSuccess = SingleProductDataHandler(this@SingleProductFragment, 0)
            onError = SingleProductDataHandler(this@SingleProductFragment, 1)
        }
    }

    /**
     * Reading isShowing creates the lazy dialog if it does not exist yet, so this needs an
     * attached context; when the dialog is hidden, the call does nothing.
     */
    fun dismissLoading() {
        if (!loadingDialog.isShowing) return
        loadingDialog.dismiss()
    }

    fun showFailDialog() {
        // Hides the loading dialog before the error dialog appears; the retry reruns loadPrice,
        // which shows it again.
        if (loadingDialog.isShowing) loadingDialog.dismiss()
        // With no attached context, no error dialog is shown.
        context?.let {
            NetErrorDialog(it) {
                loadPrice()
            }.show()
        }
    }
}
