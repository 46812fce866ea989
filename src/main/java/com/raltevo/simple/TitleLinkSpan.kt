package com.raltevo.simple

import android.view.View
import android.widget.TextView

/**
 * The automatic-renewal agreement link in a paywall's agreement text.
 */
class TitleLinkSpan(colorString: String, private val textView: TextView) : ColorClickableSpan(colorString) {
    /**
     * Opens the protocol from the TextView's context, not from the clicked widget's.
     */
    override fun onClick(widget: View) {
        openSubscribeProtocol(
            textView.context,
            R.styleable.SubscribeTheme_vipRenewalProtocol,
            com.base.subscribe.R.string.string_protocol_renewal
        )
    }
}
