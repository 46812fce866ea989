package com.raltevo.simple

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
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

    private val bindingLazy = lazy(LazyViewCreator(this))
    val binding: DialogMemberNoticeBinding get() = bindingLazy.value as DialogMemberNoticeBinding

    /** The VIP service protocol page of the subscribe theme. */
    var protocolUrl: String = ""

    /** The auto-renewal protocol page of the subscribe theme. */
    var privacyUrl: String = ""

    init {
        val attrs = context.theme.obtainStyledAttributes(SubInitManager.subConfig.themeRes, R.styleable.SubscribeTheme)
        protocolUrl = attrs.getString(R.styleable.SubscribeTheme_vipServiceProtocol) ?: ""
        privacyUrl = attrs.getString(R.styleable.SubscribeTheme_vipRenewalProtocol) ?: ""
        attrs.recycle()
    }

    fun getString(resId: Int): String = context.getString(resId)

    fun getStringRes(resId: Int): String = context.getString(resId)

    fun resString(resId: Int): String = context.getString(resId)

    /**
     * The renewal notice for [price], with the two protocol titles (wrapped in 《》) as links.
     */
    private fun showNotice(price: String) {
        val userAgreementText = "《" + resString(R.string.string_protocol_vip_service) + "》"
        val renewalAgreementText = "《" + resString(R.string.string_protocol_renewal) + "》"
        val noticeText = context.getString(R.string.str_member_notice_bottom, price, product.renewalPeriod, userAgreementText, renewalAgreementText)
        val spannableString = SpannableString(noticeText)
        val renewalPosition = noticeText.indexOf(renewalAgreementText)
        val userAgreementPosition = noticeText.indexOf(userAgreementText)
        if (renewalPosition >= 0) {
            spannableString.setSpan(ServiceProtocolSpan(this, noticeThemeRes), renewalPosition, renewalPosition + renewalAgreementText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (userAgreementPosition >= 0) {
            spannableString.setSpan(ProtocolClickListener(this, noticeThemeRes, 1), userAgreementPosition, userAgreementPosition + userAgreementText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.noticeText.highlightColor = ContextCompat.getColor(context, R.color.transparent)
        binding.noticeText.text = spannableString
        binding.noticeText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The notice text is built once the renewal price of the product's auto-subscription sku
        // is known.
        PaySdkManager.getAutoSubPrice(product.getPaySku(1) ?: product.sku) { showNotice(it) }
        binding.tvConfirm.setOnClickListener(ClickActionListener(this))
        binding.ivClose.setOnClickListener { dismiss() }
    }
}

/** The member notice under the name the click and view hubs use. */
typealias DialogThemeHolder = SubNoticeHelper
