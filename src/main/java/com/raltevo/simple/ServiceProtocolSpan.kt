/*
 * Clickable text span that opens a protocol page. Each constructor records a kind from 0 to 3
 * together with its owner object. onClick switches on that kind, casts the owner back to its type,
 * reads a URL and a localized title from it, and passes them to ProtocolOpener.open. Kinds 2 and 3
 * also pass a color to the superclass.
 */
package com.raltevo.simple

import android.view.View
import com.base.subscribe.module.login.ALiLoginActivity

class ServiceProtocolSpan : TextClickSpan {
    /**
     * Must match the type stored in target, because onClick casts by kind.
     */
    private val kind: Int
    private val target: Any

    constructor(fragment: SingleProductFragment) : super() {
        this.kind = 0
        this.target = fragment
    }

    constructor(dialog: SubscriptionDialog) : super() {
        this.kind = 1
        this.target = dialog
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as SingleProductFragment
                // A fragment that is not attached has no context, and then the click does nothing.
                val context = fragment.context ?: return
                val url = fragment.serviceProtocol
                val title = context.getString(com.base.subscribe.R.string.string_protocol_vip_service)
                ProtocolOpener.open(context, url, title)
            }

            1 -> {
                val dialog = target as SubscriptionDialog
                val url = dialog.noticeText
                val title = dialog.context.getString(com.base.subscribe.R.string.string_protocol_renewal)
                // Only this kind skips opening when the URL is blank. The other kinds open
                // whatever URL they read.
                if (!url.isBlank()) {
                    val context = dialog.context
                    ProtocolOpener.open(context, url, title)
                }
            }

            2 -> {
                val activity = target as ALiLoginActivity
                val url = activity.userProtocolUrl
                val title = activity.getString(com.base.subscribe.R.string.str_user_protocol)
                ProtocolOpener.open(activity, url, title)
            }

            else -> {
                val helper = target as SubNoticeHelper
                val url = helper.privacyUrl
                val title = helper.getString(com.base.subscribe.R.string.string_protocol_renewal)
                val context = helper.context
                ProtocolOpener.open(context, url, title)
            }
        }
    }

    constructor(activity: ALiLoginActivity, color: Int) : super(color, 0) {
        this.kind = 2
        this.target = activity
    }

    constructor(helper: SubNoticeHelper, color: Int) : super(color, 0) {
        this.kind = 3
        this.target = helper
    }
}
