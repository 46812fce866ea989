package com.raltevo.simple

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import com.base.subscribe.R
import com.base.subscribe.module.product.dialog.AutoRenewalNoticeDialog
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.PlNoteLoginActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One callback type for several owners: the constructor picks a kind code, and invoke casts target
 * and arg to match it.
 */
class CallbackLambda private constructor(
    private val kind: Int,
    private val target: Any
) : (Any?) -> Unit {
    constructor(dialog: NetErrorDialog) : this(0, dialog)
    constructor(helper: SubNoticeHelper) : this(1, helper)
    constructor(viewModel: MultProductViewModel) : this(2, viewModel)
    constructor(dialog: AutoRenewalNoticeDialog) : this(3, dialog)
    constructor(dialog: VipExitDetainmentDialog) : this(4, dialog)
    constructor(fragment: MultProductFragment) : this(5, fragment)
    constructor(activity: Activity) : this(6, activity)

    /**
     * arg is cast per kind, so callers must pass a String for kind 1, a Throwable for kinds 2 and
     * 6, and an Int for kind 5.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val dialog = target as NetErrorDialog
                // The button callback runs before dismiss, so it still sees the dialog as showing.
                dialog.onButtonClick?.invoke()
                dialog.dismiss()
            }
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
            2 -> {
                val throwable = arg as Throwable
                val viewModel = target as MultProductViewModel
                UiLogger.logError("MultProductViewModel", "fetchProduct 异常 = ${throwable.message ?: ""}")
                // The fetch is retried on the main thread under the application scope, so it
                // outlives the view model's own scope.
                val exceptionHandler = ExceptionHandlerElement(CoroutineExceptionHandler.Key, null)
                AppScopes.appScope.launch(
                    context = exceptionHandler + Dispatchers.Main,
                    start = CoroutineStart.DEFAULT,
                    block = FetchProductAction(null, viewModel)
                )
            }
            3 -> {
                val dialog = target as AutoRenewalNoticeDialog
                dialog.dismiss()
            }
            4 -> {
                // Only the cast runs here, so a wrong target type still fails with
                // ClassCastException.
                target as VipExitDetainmentDialog
            }
            5 -> {
                val index = arg as Int
                val fragment = target as MultProductFragment
                // index must be within bannerList, or get throws IndexOutOfBoundsException.
                fragment.viewBinding.autoRenewalHelpIcon.text = fragment.bannerList[index].title
                fragment.viewBinding.useDefaultLayout.text = fragment.bannerList[index].describe
            }
            else -> {
                val error = arg as Throwable
                val errLog = "失败 = ${error.message} "
                PhoneLoginHelper.mPlCallback?.onLoginEvent("one_key_login", "-1", "-1", "net_err")
                PhoneLoginLogger.log(errLog)
                val activity = target as Activity
                PlNoteLoginActivity.launch(activity, 4)
                LoginAuthHolder.authHelper?.quitLoginPage()
            }
        }
    }
}
