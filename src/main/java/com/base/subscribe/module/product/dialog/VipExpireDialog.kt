/*
 * A subscription dialog for the exit scene that shows a three-column feature grid, a subscribe
 * button and an ad button, all styled from theme attributes. onCreate reads the SubExpireDialog
 * attributes of dialogStyleRes into the color, drawable and text fields. onCreateView inflates the
 * binding, and onViewCreated then copies those fields onto the views and binds the click
 * listeners. This order matters: the fields must already hold their theme values when
 * onViewCreated runs. newInstance writes the pay channel config into the shared PayChanelHolder,
 * and payChanelConfig reads it back from there.
 */
package com.base.subscribe.module.product.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.FeatureInfo
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.databinding.DialogVipExpireBinding
import com.raltevo.simple.DensityUtils
import com.raltevo.simple.DividerBuilder2
import com.raltevo.simple.FeatureAdapter
import com.raltevo.simple.GridDividerDecoration
import com.raltevo.simple.CloseClickListener
import com.raltevo.simple.PayChanelHolder
import com.raltevo.simple.VipExpireClickListener
import com.raltevo.simple.ViewClickBinder

class VipExpireDialog : BaseSubDialog() {

    /**
     * Inflated in onCreateView, so it is not yet initialized while onCreate runs; hence the
     * isInitialized checks there.
     */
    private lateinit var viewBinding: DialogVipExpireBinding

    private var featureAdapter: FeatureAdapter? = null
    private var featureLeftIcon: Drawable? = null
    private var featureRightIcon: Drawable? = null
    private var featureFooterLineBackground: Drawable? = null
    private var adSubButtonBackground: Drawable? = null
    private var adButtonBackground: Drawable? = null
    /**
     * The adapter holds this same list by reference, so it is kept when the view is recreated.
     */
    private val features: MutableList<FeatureInfo> = mutableListOf()
    /**
     * The style whose SubExpireDialog attributes onCreate resolves against the current theme.
     */
    private var dialogStyleRes: Int = R.style.SubExpireDialog
    /**
     * The public colors below are reassigned from the theme in onCreate, so a value set before
     * then is overwritten. The exceptions are titleColor and the two texts, which follow the
     * conditional rules in onCreate.
     */
    var contentBackgroundColor: Int = Color.WHITE
    var titleColor: Int = Color.BLACK
    var featureTitleTextColor: Int = Color.BLACK
    var featureItemTextColor: Int = Color.BLACK
    var featureFooterTextColor: Int = Color.BLACK
    var adSubButtonTextColor: Int = Color.WHITE
    var adButtonTextColor: Int = Color.WHITE
    var adButtonText: String = ""
    var adLimitTextColor: Int = Color.BLACK
    var adLimitText: String = ""

    override fun getSceneId(): String {
        return PaySdkManager.PAGE_EXIT_DIALOG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取样式
        val typedArray =
            context?.theme?.obtainStyledAttributes(dialogStyleRes, R.styleable.SubExpireDialog)
        // If there is no context or theme, nothing is read: colors keep their defaults and the
        // drawable fields stay null.
        typedArray?.let { ta ->
            // 关闭按钮
            val closeIcon = ta.getDrawable(R.styleable.SubExpireDialog_closeIcon)
                ?: AppCompatResources.getDrawable(context!!, R.drawable.sub_vip_mult_close)
            // 内容区背景色
            contentBackgroundColor =
                ta.getColor(R.styleable.SubExpireDialog_contentBackground, Color.WHITE)
            // 标题文字色
            if (titleColor == Color.WHITE) {
                // The theme title color is read only while titleColor equals white. With the
                // default of black, whatever value is already set is kept.
                titleColor = ta.getColor(R.styleable.SubExpireDialog_titleColor, Color.BLACK)
            }

            // 权益标题文字色
            featureTitleTextColor =
                ta.getColor(R.styleable.SubExpireDialog_featureTitleTextColor, Color.BLACK)
            // 权益项文字色
            featureItemTextColor =
                ta.getColor(R.styleable.SubExpireDialog_featureItemTextColor, Color.BLACK)
            // 权益标题图标
            featureLeftIcon =
                ta.getDrawable(R.styleable.SubExpireDialog_featureLeftIcon) ?: ColorDrawable(
                    Color.BLACK
                )
            // Each drawable falls back to a solid ColorDrawable when the attribute is absent, so
            // the views never receive a null background or icon once the attributes are read.
            featureRightIcon =
                ta.getDrawable(R.styleable.SubExpireDialog_featureRightIcon) ?: ColorDrawable(
                    Color.BLACK
                )
            // 权益脚文字色
            featureFooterTextColor =
                ta.getColor(R.styleable.SubExpireDialog_featureFooterTextColor, Color.BLACK)
            // 权益装饰线颜色
            featureFooterLineBackground =
                ta.getDrawable(R.styleable.SubExpireDialog_featureFooterLineBackground)
                    ?: ColorDrawable(
                        Color.BLACK
                    )

            // 订阅按钮背景色
            adSubButtonBackground =
                ta.getDrawable(R.styleable.SubExpireDialog_adSubButtonBackground) ?: ColorDrawable(
                    Color.BLUE
                )
            // 订阅按钮文字色
            adSubButtonTextColor =
                ta.getColor(R.styleable.SubExpireDialog_adSubButtonTextColor, Color.WHITE)

            // 广告按钮背景色
            adButtonBackground =
                ta.getDrawable(R.styleable.SubExpireDialog_adButtonBackground) ?: ColorDrawable(
                    Color.BLUE
                )
            // 广告按钮文字色
            adButtonTextColor =
                ta.getColor(R.styleable.SubExpireDialog_adButtonTextColor, Color.WHITE)
            // 广告按钮文字
            if (adButtonText.isBlank()) {
                // The theme text is used only when the caller left adButtonText blank. For
                // example, a caller's "Watch" is kept, while "" or "  " is replaced by the
                // attribute, or by "" if the attribute is missing.
                adButtonText = ta.getString(R.styleable.SubExpireDialog_adButtonText).orEmpty()
                // In the normal lifecycle the binding does not exist yet here. In that case the
                // text reaches the view later in onViewCreated.
                if (::viewBinding.isInitialized) {
                    viewBinding.tvAdButton.text = adButtonText
                }
            }

            // 广告限制文字色
            adLimitTextColor =
                ta.getColor(R.styleable.SubExpireDialog_adLimitTextColor, Color.BLACK)
            // 广告限制文字
            if (adLimitText.isBlank()) {
                // Same rule as the ad button text: a non-blank value set by the caller takes
                // priority over the attribute.
                adLimitText = ta.getString(R.styleable.SubExpireDialog_adLimitText).orEmpty()
                if (::viewBinding.isInitialized) {
                    viewBinding.tvAdLimit.text = adLimitText
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The superclass view is discarded; the binding root is the only view returned.
        super.onCreateView(inflater, container, savedInstanceState)
        viewBinding = DialogVipExpireBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 列表分割线
        context?.let {
            // Adds 10 dp of transparent spacing between grid cells.
            val itemDecoration = GridDividerDecoration(DividerBuilder2(it, 1).apply {
                size = DensityUtils.dpToPx(10)
                drawable = ColorDrawable(Color.TRANSPARENT)
            })
            // 移除已有的间距
            repeat(viewBinding.featureList.itemDecorationCount) {
                // Removing index 0 once per existing decoration clears them all, so recreating the
                // view does not stack the spacing.
                viewBinding.featureList.removeItemDecorationAt(0)
            }
            // 添加新的间距
            viewBinding.featureList.addItemDecoration(itemDecoration)
        }
        // 列表视图3列的网格
        viewBinding.featureList.layoutManager = GridLayoutManager(context, 3).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // The adapter is built once and reused on later view creations. Its text color is the
        // value featureItemTextColor held at that moment.
        if (featureAdapter == null) {
            featureAdapter = FeatureAdapter(features, featureItemTextColor)
        }
        viewBinding.featureList.adapter = featureAdapter
        // 背景
        viewBinding.contentBox.setCardBackgroundColor(contentBackgroundColor)
        // 标题
        viewBinding.tvTitle.setTextColor(titleColor)
        // 权益标题
        viewBinding.tvFeatureTitle.setTextColor(featureTitleTextColor)
        viewBinding.ivFeatureLeft.setImageDrawable(featureLeftIcon)
        viewBinding.ivFeatureRight.setImageDrawable(featureRightIcon)
        // 权益脚
        viewBinding.tvRewardVip.setTextColor(featureFooterTextColor)
        viewBinding.lineLeft.background = featureFooterLineBackground
        viewBinding.lineRight.background = featureFooterLineBackground
        // 订阅按钮区
        viewBinding.btSub.background = adSubButtonBackground
        viewBinding.btSub.setTextColor(adSubButtonTextColor)
        // 广告按钮
        viewBinding.tvAdButton.background = adButtonBackground
        viewBinding.tvAdButton.setTextColor(adButtonTextColor)
        viewBinding.tvAdButton.text = adButtonText
        // 广告限制
        viewBinding.tvAdLimit.setTextColor(adLimitTextColor)
        viewBinding.tvAdLimit.text = adLimitText

        // On every view creation the ad button is shown and the limit text hidden, whatever their
        // previous state.
        viewBinding.tvAdButton.visibility = View.VISIBLE
        viewBinding.tvAdLimit.visibility = View.GONE

        // Uses the exit product's button text when both it and its external data are present,
        // otherwise the default string resource.
        val btnText = exitProduct?.external?.btnText ?: getString(R.string.string_sub_at_once)
        viewBinding.btSub.text = btnText

        // The integer passed with this dialog tells the listeners apart: 0 for the subscribe
        // button, 1 for the ad button.
        ViewClickBinder.setViewClickListener(viewBinding.btSub, VipExpireClickListener(this, 0))
        ViewClickBinder.setViewClickListener(viewBinding.tvAdButton, VipExpireClickListener(this, 1))
        // 关闭按钮
        ViewClickBinder.setViewClickListener(viewBinding.vipExitIvClose, CloseClickListener(this))
    }

    /**
     * Returns whatever config newInstance stored most recently, so a later newInstance call also
     * changes what an earlier dialog sees.
     */
    override fun payChanelConfig(): PayChanelConfig {
        return PayChanelHolder.config
    }

    @Keep
    companion object {
        const val defaultValue = 0

        @JvmStatic
        fun newInstance(
            source: String,
            payChanelConfig: PayChanelConfig = PayChanelConfig(
                mutableListOf(
                    0, 1
                )
            )
        ): VipExpireDialog {
            // Stored in a shared holder rather than in the arguments, so it is set before the
            // dialog is created.
            PayChanelHolder.config = payChanelConfig
            val dialog = VipExpireDialog()
            val args = Bundle()
            // The caller's source string is placed in the fragment arguments under the key
            // "source".
            args.putString("source", source)
            dialog.arguments = args
            return dialog
        }
    }

}
