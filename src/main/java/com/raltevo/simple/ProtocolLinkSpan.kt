package com.raltevo.simple

import android.content.Context
import android.view.View
import android.widget.TextView
import com.base.subscribe.SubInitManager

/**
 * The membership service agreement link in a paywall's agreement text.
 */
class ProtocolLinkSpan(colorString: String, private val textView: TextView) : ColorClickableSpan(colorString) {
    /**
     * Uses the context of the text view given at construction, not the clicked widget.
     */
    override fun onClick(widget: View) {
        openSubscribeProtocol(
            textView.context,
            R.styleable.SubscribeTheme_vipServiceProtocol,
            com.base.subscribe.R.string.string_protocol_vip_service
        )
    }
}

/**
 * Opens the agreement whose address the subscribe theme gives under [urlAttr] in the kit's web
 * page, titled [titleRes]; nothing opens when the theme gives no address.
 */
internal fun openSubscribeProtocol(context: Context?, urlAttr: Int, titleRes: Int) {
    context ?: return
    // Reads from the kit's configured theme, not the context's current theme.
    val typedArray = context.theme.obtainStyledAttributes(
        SubInitManager.subConfig.themeRes, R.styleable.SubscribeTheme
    )
    val url = typedArray.getString(urlAttr).orEmpty()
    // Recycled as soon as the address has been read.
    typedArray.recycle()
    // A missing address and a blank one both open nothing.
    if (url.isBlank()) {
        return
    }
    ProtocolOpener.open(context, url, context.getString(titleRes))
}
