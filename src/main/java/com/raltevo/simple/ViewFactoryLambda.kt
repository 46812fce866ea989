package com.raltevo.simple

import android.content.Intent
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.SubFeatureFragment
import com.base.subscribe.module.product.dialog.AutoRenewalNoticeDialog
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

/**
 * Zero-argument function whose action depends on the constructor used: it reports a cancelled
 * payment, inflates a view binding, opens the login page, reads the "url" extra or selects the
 * agreement view.
 */
class ViewFactoryLambda
/**
 * kind is fixed by the constructor and decides which cast invoke performs; target must always
 * match that kind's type.
 */
private constructor(@JvmField val kind: Int, @JvmField val target: Any) : Function0<Any?> {

    // Kind 0 (MultProductFragment's close) dropped: that paywall page stays out of the build.

    constructor(dialog: AutoRenewalNoticeDialog) : this(1, dialog)

    constructor(fragment: SubFeatureFragment) : this(2, fragment)

    constructor(activity: PlNoteLoginActivity) : this(3, activity)

    constructor(activity: PhoneLoginWebClientActivity) : this(4, activity)

    constructor(frag: PlPhoneInputFrag) : this(5, frag)

    override fun invoke(): Any? {
        when (kind) {
            1 -> {
                val dialog = target as AutoRenewalNoticeDialog
                return DialogAutoRenewalNoticeBinding.inflate(dialog.layoutInflater)
            }
            2 -> {
                val fragment = target as SubFeatureFragment
                fragment.context?.let {
                    it.startActivity(Intent(it, ALiLoginActivity::class.java))
                }
            }
            3 -> {
                val activity = target as PlNoteLoginActivity
                return NoSmsLoginBinding.inflate(activity.layoutInflater)
            }
            4 -> {
                val activity = target as PhoneLoginWebClientActivity
                // May return null when the intent has no "url" extra.
                return activity.intent.getStringExtra("url")
            }
            else -> {
                val frag = target as PlPhoneInputFrag
                // Marks the agreement as accepted before requesting the SMS login.
                frag.binding?.agreeCheckBox?.isSelected = true
                frag.requestSmsLogin()
            }
        }
        // Branches without their own result return Unit.
        return Unit
    }
}
