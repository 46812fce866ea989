/*
 * Builds the subscription dialog's notice when it starts: a price and renewal period are formatted
 * into a string resource with two bracketed agreement titles, each title gets its own clickable
 * span, and the confirm and cancel views are wired. Views are looked up on every start, and
 * missing ones are skipped through safe calls.
 */
package com.raltevo.simple

import android.app.Dialog
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import java.math.BigDecimal
import java.math.RoundingMode

class SubscriptionDialog(context: Context, val product: ProductEntity) : Dialog(context, R.style.SubDialogStyle) {
    var noticeText = ""
    var renewalText = ""
    var onConfirm: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()
        val subNoticeView: TextView? = findViewById(R.id.sub_renewal_notice)
        val subConfirm: View? = findViewById(R.id.sub_confirm)
        val subCancel: View? = findViewById(R.id.sub_cancel)

        // Price is divided by 100 and truncated to two decimals, e.g. 2599 gives 25.99 and 1234.5
        // gives 12.34.
        val productPrice = BigDecimal(product.sku.subscribePrice).divide(100.toBigDecimal(),2,
            RoundingMode.DOWN)
        // Days of -1 or 0 leave the period slot in the notice blank.
        val renewalPeriod = if(product.sku.days == -1 || product.sku.days == 0){ "" }else{ product.renewalPeriod }
        val autoRenewalProtocol = "《${context.getString(R.string.string_protocol_vip_service)}》"//会员服务协议
        val serviceProtocol = "《${context.getString(R.string.string_protocol_renewal)}》"//自动续费协议
        val sub_renewal_notice = context.getString(R.string.str_member_notice_bottom, productPrice,
            renewalPeriod,autoRenewalProtocol,serviceProtocol)

        val spannableString = SpannableString(sub_renewal_notice)

        // Both bracketed titles must occur in the formatted text for these indices, and the span
        // ranges built from them, to be valid.
        val serviceIndex = sub_renewal_notice.indexOf(serviceProtocol)
        val renewalIndex = sub_renewal_notice.indexOf(autoRenewalProtocol)

        val autoRenewProtocolSpan = AutoRenewProtocolSpan(this)//会员服务协议
        val serviceProtocolSpan = ServiceProtocolSpan(this)//自动续费协议
        spannableString.setSpan(serviceProtocolSpan, serviceIndex, serviceIndex + serviceProtocol.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(autoRenewProtocolSpan, renewalIndex, renewalIndex+ autoRenewalProtocol.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        subNoticeView?.highlightColor = ContextCompat.getColor(context, R.color.transparent)
        subNoticeView?.text = spannableString
        // LinkMovementMethod lets taps reach the clickable spans, while the transparent highlight
        // above hides the tap highlight.
        subNoticeView?.movementMethod = LinkMovementMethod.getInstance()
        // The confirm click only forwards to the callback; nothing here dismisses the dialog.
        subConfirm?.setOnClickListener { onConfirm?.invoke() }
        subCancel?.setOnClickListener(CloseClickListener(this))
    }
}
