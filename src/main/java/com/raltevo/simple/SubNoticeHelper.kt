package com.raltevo.simple

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.bean.ProductEntity

/**
 * The member notice shown before a renewal product is bought: the renewal price with links to the
 * VIP service and auto-renewal protocols; confirm closes the notice and runs onConfirm.
 */
class SubNoticeHelper(
    context: Context,
    val product: ProductEntity,
    var onConfirm: (() -> Unit)? = null
) : Dialog(context, R.style.MemberNoticeDialog) {

    /** Colour of the protocol links in the notice text. */
    var noticeThemeRes: Int = 0xFF2782FF.toInt()

    /**
     * The views are inflated on the first read of binding, which onCreate makes.
     */
    private val bindingLazy = lazy(LazyViewCreator(this))
    val binding: DialogMemberNoticeBinding get() = bindingLazy.value as DialogMemberNoticeBinding

    /** The VIP service protocol page of the subscribe theme. */
    var protocolUrl: String = ""

    /** The auto-renewal protocol page of the subscribe theme. */
    var privacyUrl: String = ""

    init {
        // The urls come from the subscribe theme; a missing attribute gives an empty string.
        val attrs = context.theme.obtainStyledAttributes(SubInitManager.subConfig.themeRes, R.styleable.SubscribeTheme)
        protocolUrl = attrs.getString(R.styleable.SubscribeTheme_vipServiceProtocol) ?: ""
        privacyUrl = attrs.getString(R.styleable.SubscribeTheme_vipRenewalProtocol) ?: ""
        // The TypedArray must be recycled once read.
        attrs.recycle()
    }

    fun getString(resId: Int): String = context.getString(resId)

    fun getStringRes(resId: Int): String = context.getString(resId)

    fun resString(resId: Int): String = context.getString(resId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before the price request and the listeners, which use the
        // binding's views.
        setContentView(binding.root)
        // The notice text is built once the renewal price of the product's auto-subscription sku
        // is known.
        PaySdkManager.getAutoSubPrice(product.getPaySku(1) ?: product.sku, CallbackLambda(this))
        binding.tvConfirm.setOnClickListener(ClickActionListener(this))
        binding.ivClose.setOnClickListener { dismiss() }
    }
}

/** The member notice under the name the click and view hubs use. */
typealias DialogThemeHolder = SubNoticeHelper
