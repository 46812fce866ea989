package com.raltevo.simple

import android.view.View

/**
 * The membership service agreement link in the agreement text of a one-time product.
 */
class ProtocolClickSpan : ColorClickableSpan("#3B6CFD") {
    /**
     * Uses the clicked view's context; nothing opens when the theme gives no address.
     */
    override fun onClick(widget: View) {
        openSubscribeProtocol(
            widget.context,
            R.styleable.SubscribeTheme_vipServiceProtocol,
            com.base.subscribe.R.string.string_protocol_vip_service
        )
    }
}
