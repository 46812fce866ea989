package com.raltevo.simple

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.base.subscribe.SubInitManager
import com.raltevo.simple.module.setting.WebClientActivity

/**
 * The membership service agreement link in a paywall's agreement text.
 */
class ProtocolLinkSpan(colorString: String, private val textView: TextView) : ColorClickableSpan(colorString) {
    override fun onClick(widget: View) {
        openSubscribeProtocol(
            textView.context,
            R.styleable.SubscribeTheme_vipServiceProtocol,
            com.base.subscribe.R.string.string_protocol_vip_service
        )
    }
}

/**
 * Opens the agreement whose address the subscribe theme gives under [urlAttr] in the in-app web
 * page, titled [titleRes]; nothing opens when the theme gives no address.
 */
internal fun openSubscribeProtocol(context: Context?, urlAttr: Int, titleRes: Int) {
    context ?: return
    val typedArray = context.theme.obtainStyledAttributes(
        SubInitManager.subConfig.themeRes, R.styleable.SubscribeTheme
    )
    val url = typedArray.getString(urlAttr).orEmpty()
    typedArray.recycle()
    if (url.isBlank()) {
        return
    }
    val bundle = Bundle().apply {
        putString("title", context.getString(titleRes))
        putString("url", url)
    }
    WebClientActivity.start(context, bundle)
}
