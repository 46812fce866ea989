package com.raltevo.simple

import android.content.Intent
import android.view.View
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.notice.MemberNoticeActivity

/**
 * The second link of the subscription kit's notice texts (ServiceProtocolSpan is the first):
 * kind records which constructor ran, and onClick casts target to match it.
 */
class AutoRenewProtocolSpan : TextClickSpan {
    /**
     * 0 is the renewal dialog, 1 Alipay login, 2 the account-bind dialog and 3 the single-product
     * page. The constructor fixes kind, so the cast in onClick always matches target.
     */
    private val kind: Int
    private val target: Any

    /** The VIP-service protocol of the renewal dialog. */
    constructor(dialog: SubscriptionDialog) : super() {
        this.kind = 0
        this.target = dialog
    }

    /** The privacy policy of the Alipay login page, drawn in the page's link colour. */
    constructor(activity: ALiLoginActivity, color: Int) : super(color, 0) {
        this.kind = 1
        this.target = activity
    }

    /** The VIP instructions of the account-bind dialog. */
    constructor(dialog: AccountBindDialog) : super() {
        this.kind = 2
        this.target = dialog
    }

    /** The auto-renewal protocol of the single-product page. */
    constructor(fragment: SingleProductFragment) : super() {
        this.kind = 3
        this.target = fragment
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = target as SubscriptionDialog
                val url = dialog.renewalText
                // A blank URL opens nothing, as for the dialog's other link.
                if (!url.isBlank()) {
                    // The title comes from the subscribe library's resources, not the app's.
                    val title = dialog.context.getString(com.base.subscribe.R.string.string_protocol_vip_service)
                    ProtocolOpener.open(dialog.context, url, title)
                }
            }

            1 -> {
                val activity = target as ALiLoginActivity
                val title = activity.getString(com.base.subscribe.R.string.str_privacy_policy)
                // privacyUrl is opened as the page holds it when the link is clicked.
                ProtocolOpener.open(activity, activity.privacyUrl, title)
            }

            3 -> {
                val fragment = target as SingleProductFragment
                // A fragment that is no longer attached has no context, and the click is ignored
                // then.
                val context = fragment.context ?: return
                val title = context.getString(com.base.subscribe.R.string.string_protocol_renewal)
                ProtocolOpener.open(context, fragment.renewalProtocol, title)
            }

            else -> {
                // Kind 2 falls into this branch. It opens the member notice page directly instead
                // of a protocol URL.
                val dialog = target as AccountBindDialog
                dialog.context.startActivity(Intent(dialog.context, MemberNoticeActivity::class.java))
            }
        }
    }
}
