package com.raltevo.simple

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import com.base.subscribe.R
import com.base.subscribe.module.product.dialog.AutoRenewalNoticeDialog

/**
 * One callback type for several owners: the constructor picks a kind code, and invoke casts target
 * and arg to match it.
 */
class CallbackLambda private constructor(
    private val kind: Int,
    private val target: Any
) : (Any?) -> Unit {
    // Kind 0 (NetErrorDialog.onButtonClick: no such member in any version; the dialog's buttons have their own listeners) dropped.
    constructor(helper: SubNoticeHelper) : this(1, helper)
    // Kind 2 (MultProductViewModel's retry: no such class in any version) dropped.
    constructor(dialog: AutoRenewalNoticeDialog) : this(3, dialog)
    // Kind 4 (VipExitDetainmentDialog: no such class in any version) dropped.
    // Kind 5 (MultProductFragment's banner, a page of another version that stays out of the build) dropped.
    // Kind 6 (one-key login network error: LoginAuthHolder and PhoneLoginLogger exist in no version) dropped.

    /**
     * arg is cast per kind, so callers must pass a String for kind 1.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            1 -> {
                val price = arg as String
                val helper = target as SubNoticeHelper
                // Both link texts are wrapped in 《》 so that indexOf below finds the exact
                // placeholder substitution.
                val userAgreementText = "《" + helper.resString(R.string.string_protocol_vip_service) + "》"
                val privacyAgreementListText = "《" + helper.resString(R.string.string_protocol_renewal) + "》"
                val renewalText = helper.context.getString(R.string.str_member_notice_bottom, price, helper.product.renewalPeriod, userAgreementText, privacyAgreementListText)
                val spannableString = SpannableString(renewalText)

                // If a link text is absent from the formatted string, indexOf returns -1 and
                // setSpan throws.
                val renewalPosition = renewalText.indexOf(privacyAgreementListText)
                val userAgreementTextPosition = renewalText.indexOf(userAgreementText)

                val userAgreementListener = ProtocolClickListener(helper, helper.noticeThemeRes, 1)
                val privacyAgreementListListener = ServiceProtocolSpan(helper, helper.noticeThemeRes)
                spannableString.setSpan(privacyAgreementListListener, renewalPosition, renewalPosition + privacyAgreementListText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(userAgreementListener, userAgreementTextPosition, userAgreementTextPosition + userAgreementText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // A transparent highlight stops the whole span flashing when a link is tapped.
                helper.binding.noticeText.highlightColor = ContextCompat.getColor(helper.context, R.color.transparent)
                helper.binding.noticeText.text = spannableString
                // Without LinkMovementMethod the click spans never receive taps.
                helper.binding.noticeText.movementMethod = LinkMovementMethod.getInstance()
            }
            3 -> {
                val dialog = target as AutoRenewalNoticeDialog
                dialog.dismiss()
            }
        }
    }
}
