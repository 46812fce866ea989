/*
 * Routes clicks from many screens and dialogs through one View.OnClickListener. Each public
 * constructor takes one concrete screen or dialog type and stamps a fixed integer code, and
 * onClick switches on that code, casts target back to the matching type and runs that screen's
 * action, such as closing it, confirming a dialog, opening another screen or toggling state. The
 * primary constructor is private, so a code and its target type always come from the same
 * constructor, which keeps every cast in onClick consistent. The listener holds no state of its
 * own; any counter or flag it changes lives on the target.
 */
package com.raltevo.simple

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.notice.MemberNoticeActivity
import com.base.subscribe.module.product.SubFeatureFragment
import com.base.subscribe.module.product.dialog.ForeverVipBuySuccessDialog
import com.base.subscribe.module.renewal.RenewalManagerActivity
import com.base.subscribe.module.web.WebClientActivity
import com.base.subscribe.UserManager
import com.callaren.phonelogin.login.HwLoginFrag
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.tools.pay.ConfirmDialog
import com.tools.pay.ui.SubInfoActivity
import com.tools.pay.ui.SubRecordActivity
import com.raltevo.simple.login.AliLoginActivity
import com.raltevo.simple.module.EditResultActivity
import com.raltevo.simple.module.document.DocumentTransFragment
import com.raltevo.simple.module.multiple.sub.SubMultiProductsActivity
import com.raltevo.simple.module.setting.AboutUsActivity
import com.raltevo.simple.module.vip.VipStatusActivity
import com.raltevo.simple.module.voice.VoiceTranslationFragment
import kotlinx.coroutines.launch

// Shared click listener; [type] selects which handler runs for [target].
class ActionClickListener private constructor(val type: Int, val target: Any) : View.OnClickListener {
    constructor(target: AccountBindDialog) : this(0, target)
    /**
     * A different class from the AliLoginActivity at code 18, which is imported from the app's own
     * login package.
     */
    constructor(target: ALiLoginActivity) : this(1, target)
    constructor(target: MemberNoticeActivity) : this(2, target)
    // Kind 3 (MultProductFragment, the subscribe kit's own paywall page) dropped: it stays out of the build.
    constructor(target: ClosePageFragment) : this(4, target)
    constructor(target: SubFeatureFragment) : this(5, target)
    constructor(target: ForeverVipBuySuccessDialog) : this(6, target)
    constructor(target: RenewalManagerActivity) : this(7, target)
    constructor(target: CallbackDialog) : this(8, target)
    constructor(target: WebClientActivity) : this(9, target)
    constructor(target: HwLoginFrag) : this(10, target)
    constructor(target: PlVerifyInputFrag) : this(11, target)
    constructor(target: ConfirmDialog) : this(12, target)
    constructor(target: SubInfoActivity) : this(13, target)
    constructor(target: ListenerDialog) : this(14, target)
    constructor(target: PromptDialog) : this(15, target)
    constructor(target: ActionDialog) : this(16, target)
    constructor(target: TipsDialog) : this(17, target)
    constructor(target: AliLoginActivity) : this(18, target)
    constructor(target: EditResultActivity) : this(19, target)
    constructor(target: DocumentTransFragment) : this(20, target)
    constructor(target: NoticeDialog) : this(21, target)
    /**
     * This class has the same simple name as the imported RenewalManagerActivity but is a separate
     * class, so it needs its own code and a fully qualified name. The two WebClientActivity
     * classes at codes 9 and 26 follow the same pattern.
     */
    constructor(target: com.raltevo.simple.module.renewal.RenewalManagerActivity) : this(22, target)
    constructor(target: ConfirmCallbackDialog) : this(23, target)
    constructor(target: AboutUsActivity) : this(24, target)
    constructor(target: AboutFragment) : this(25, target)
    constructor(target: com.raltevo.simple.module.setting.WebClientActivity) : this(26, target)
    constructor(target: VoiceTranslationFragment) : this(27, target)
    constructor(target: OptionDialog) : this(28, target)
    constructor(target: HintDialog) : this(29, target)
    /**
     * Branches read only type, so one instance can serve several views. The view v is passed on
     * only in codes 6, 11 and 12. The else branch serves code 29, the only code left that a
     * constructor assigns.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> (target as AccountBindDialog).dismiss()
            1 -> (target as ALiLoginActivity).finish()
            2 -> (target as MemberNoticeActivity).finish()
            4 -> (target as ClosePageFragment).requireActivity().finish()
            5 -> {
                val fragment = target as SubFeatureFragment
                // Only logged-out users get a response. A VIP who is not logged in is offered the
                // account-binding dialog, and anyone else is sent to the login screen. A click
                // from a logged-in user does nothing.
                if (!UserManager.isLogin()) {
                    if (UserManager.isVip()) {
                        val context = fragment.context
                        if (context != null) {
                            AccountBindDialog(context, AccountBindCallback(fragment)).show()
                        }
                    } else {
                        val context = fragment.context
                        context?.startActivity(Intent(context, ALiLoginActivity::class.java))
                    }
                }
            }
            6 -> ForeverVipBuySuccessDialog.onConfirmClick(target as ForeverVipBuySuccessDialog, v)
            7 -> (target as RenewalManagerActivity).finish()
            8 -> {
                val dialog = target as CallbackDialog
                // The callback runs before the dismiss, while the dialog is still showing. A null
                // onConfirm only dismisses.
                dialog.onConfirm?.invoke()
                dialog.dismiss()
            }
            9 -> (target as WebClientActivity).finish()
            10 -> {
                // requireActivity throws if the fragment is not attached to an activity. That
                // exception is swallowed here, so the click does nothing instead of crashing.
                try {
                    (target as HwLoginFrag).requireActivity().finish()
                } catch (e: Exception) {
                    // ignored
                }
            }

            11 -> PlVerifyInputFrag.back(target as PlVerifyInputFrag, v)
            12 -> ConfirmDialog.onClick(target as ConfirmDialog, v)
            13 -> SubRecordActivity.start(target as SubInfoActivity)
            // Unlike codes 8 and 23, this dismisses first and then notifies the listener.
            14 -> {
                val dialog = target as ListenerDialog
                dialog.dismiss()
                dialog.listener?.onConfirm()
            }
            15 -> (target as PromptDialog).dismiss()
            // This only notifies the listener and does not dismiss the dialog.
            16 -> (target as ActionDialog).listener?.onConfirm()
            17 -> (target as TipsDialog).dismiss()
            18 -> {
                val binding = (target as AliLoginActivity).binding
                val agreeView = binding?.agreeView
                // Each click flips the selection. A null binding or agreeView makes the click a
                // no-op.
                if (agreeView != null) {
                    agreeView.isSelected = !agreeView.isSelected
                }
            }
            19 -> {
                val activity = target as EditResultActivity
                val bean = activity.getBean()
                // With no bean nothing is copied. Otherwise the bean's target text goes through
                // ResourceUtils.copyText.
                if (bean != null) {
                    ResourceUtils.copyText(activity, bean.target)
                }
            }
            20 -> {
                val viewModel = (target as DocumentTransFragment).viewModel
                // The target is read before the first update, so the second call gets the original
                // target value even if the first updateLanguage call changes it. This swaps source
                // and target.
                val targetLanguage = viewModel.targetLanguage.value
                viewModel.updateLanguage(viewModel.sourceLanguage.value, false)
                viewModel.updateLanguage(targetLanguage, true)
            }
            21 -> (target as NoticeDialog).dismiss()
            22 -> (target as com.raltevo.simple.module.renewal.RenewalManagerActivity).finish()
            23 -> {
                val dialog = target as ConfirmCallbackDialog
                dialog.onConfirm?.invoke()
                dialog.dismiss()
            }
            24 -> {
                val activity = target as AboutUsActivity
                // The counter grows by one per click and triggers once it passes 5. Starting from
                // 0, clicks one to five raise it to 1 to 5 and do nothing, and the sixth click
                // raises it to 6, resets it to 0 and acts.
                if (++activity.savedIndex > 5) {
                    activity.savedIndex = 0
                    // A non-VIP launches AboutTapTask in the activity's lifecycleScope, so it is
                    // cancelled along with the activity. A VIP instead gets a tip dialog whose
                    // confirm is handled by AboutUsConfirmListener.
                    if (!UserManager.isVip()) {
                        activity.lifecycleScope.launch(block = AboutTapTask(null))
                    } else {
                        val builder = TipDialogBuilder()
                        builder.setContent(activity.getString(2131820695))
                        builder.setOnConfirmListener(AboutUsConfirmListener(activity))
                        builder.show(activity)
                    }
                }
            }
            25 -> {
                val context = (target as AboutFragment).context
                if (context != null) {
                    // VIPs go to the VIP status screen and others go to the product screen. Both
                    // intents carry fromSource set to "setting_page".
                    if (UserManager.isVip()) {
                        val intent = Intent(context, VipStatusActivity::class.java)
                        intent.putExtra("fromSource", "setting_page")
                        context.startActivity(intent)
                    } else {
                        val intent = Intent(context, SubMultiProductsActivity::class.java)
                        // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                        // context that is not an Activity, so the flag is added only in that case.
                        if (context !is Activity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        intent.putExtra("fromSource", "setting_page")
                        context.startActivity(intent)
                    }
                }
            }
            26 -> (target as com.raltevo.simple.module.setting.WebClientActivity).finish()
            27 -> {
                val fragment = target as VoiceTranslationFragment
                try {
                    // A null sourceLanguage throws here and is swallowed, so the language dialog does not
                    // open.
                    val language = fragment.sourceLanguage!!
                    fragment.showLanguageDialog(true, language.language)
                } catch (e: Exception) {
                    // ignored
                }
            }
            // This follows the same order as code 14: dismiss first, then notify the listener if
            // one is set.
            28 -> {
                val dialog = target as OptionDialog
                dialog.dismiss()
                dialog.listener?.onConfirm()
            }
            else -> (target as HintDialog).dismiss()
        }
    }
}
