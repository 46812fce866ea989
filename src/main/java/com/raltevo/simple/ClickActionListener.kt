/*
 * One View.OnClickListener class serves many screens and dialogs. Each constructor takes one
 * concrete target type and stores it with a fixed clickType. onClick switches on that number,
 * casts target back to the matching type and runs that target's click action. The constructor
 * number and the branch number must stay paired, because a mismatch would cast target to the wrong
 * type and throw ClassCastException. The actions dismiss or finish the target, call a callback it
 * holds, toggle a selected view, or pass the click to a static handler on the target's class.
 */
package com.raltevo.simple

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog
import com.base.subscribe.template.SubDefaultCancelRenewalDialog
import com.callaren.phonelogin.login.HwLoginFrag
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.tools.pay.ConfirmDialog
import com.tools.pay.PaySdk
import com.tools.pay.ui.SubRecordActivity
import com.tools.pay.ui.VipAccountDialog
import com.raltevo.simple.module.bind.BindAccountActivity
import com.raltevo.simple.module.complaint.ComplaintFragment
import com.raltevo.simple.module.setting.ExperiencePlanActivity
import com.raltevo.simple.module.vip.VipStatusActivity
import com.report.sdk.AppUpgradeActivity

// Shared click listener; clickType selects the action for the kind of target it was built with.
class ClickActionListener private constructor(
    private val clickType: Int,
    private val target: Any
) : View.OnClickListener {

    /**
     * The private primary constructor can only be reached through these overloads, so clickType is
     * always 0 to 27 and always matches target's type. To add a target, add a constructor and a
     * branch with the same number.
     */
    constructor(target: AccountBindDialog) : this(0, target)
    constructor(target: SimpleDialog) : this(1, target)
    constructor(target: ALiLoginActivity) : this(2, target)
    constructor(target: LoginAgreeDialog) : this(3, target)
    constructor(target: AutoRenewalVipBuySuccessDialog) : this(4, target)
    constructor(target: DialogThemeHolder) : this(5, target)
    constructor(target: BaseDialog) : this(6, target)
    constructor(target: HostFragment) : this(7, target)
    constructor(target: SubDefaultCancelRenewalDialog) : this(8, target)
    constructor(target: HwLoginFrag) : this(9, target)
    constructor(target: PhoneInputBinding) : this(10, target)
    constructor(target: PlVerifyInputFrag) : this(11, target)
    constructor(target: ConfirmDialog) : this(12, target)
    /**
     * Unlike the other overloads, this one is internal, so only this module can build a listener
     * for SubRecordActivity.
     */
    internal constructor(target: SubRecordActivity) : this(13, target)
    constructor(target: VipAccountDialog) : this(14, target)
    constructor(target: TipDialog) : this(15, target)
    constructor(target: ConfirmDialogFragment) : this(16, target)
    constructor(target: ActionDialog) : this(17, target)
    constructor(target: PrivacyDialog) : this(18, target)
    constructor(target: BindAccountActivity) : this(19, target)
    constructor(target: ComplaintFragment) : this(20, target)
    constructor(target: HintDialog) : this(21, target)
    constructor(target: ExperiencePlanActivity) : this(22, target)
    constructor(target: AboutFragment) : this(23, target)
    constructor(target: VipStatusActivity) : this(24, target)
    constructor(target: VoiceTransPopup) : this(25, target)
    constructor(target: AppUpgradeActivity) : this(26, target)
    constructor(target: AgreementDialog2) : this(27, target)

    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                val dialog = target as AccountBindDialog
                // The stored listener runs before the dialog is dismissed.
                dialog.listener.invoke()
                dialog.dismiss()
            }
            1 -> {
                val dialog = target as SimpleDialog
                dialog.dismiss()
            }
            2 -> {
                val aLiLoginActivity = target as ALiLoginActivity
                // If the protocol box is unchecked, login waits for a LoginAgreeDialog whose
                // onAgree runs LazyViewCreator on this activity. If the box is checked, Alipay
                // login starts at once with an ALiLoginListener for the activity.
                if (!aLiLoginActivity.viewBinding.cbProtocol.isChecked) {
                    val loginAgreeDialog = LoginAgreeDialog(aLiLoginActivity)
                    loginAgreeDialog.onAgree = { LazyViewCreator(aLiLoginActivity).invoke() }
                    loginAgreeDialog.show()
                } else {
                    AppLogger.log("ALiLoginActivity", "call login method")
                    PaySdk.loginAlipay(aLiLoginActivity, ALiLoginListener(aLiLoginActivity))
                }
            }
            3 -> {
                val dialog = target as LoginAgreeDialog
                // onAgree is nullable, for example the callback that branch 2 assigns. When it is
                // unset, the dialog is still dismissed.
                dialog.onAgree?.invoke()
                dialog.dismiss()
            }
            4 -> {
                AutoRenewalVipBuySuccessDialog.onGoOpenedClick(target as AutoRenewalVipBuySuccessDialog, view)
            }
            5 -> {
                val dialog = target as DialogThemeHolder
                // The order is the reverse of branch 0: the dialog is dismissed first, then
                // onConfirm runs if it is set.
                dialog.dismiss()
                dialog.onConfirm?.invoke()
            }
            6 -> {
                val dialog = target as BaseDialog
                dialog.dismiss()
            }
            7 -> {
                val hostFragment = target as HostFragment
                // The list is updated before the record query is launched. The query runs in the
                // fragment's lifecycleScope, which cancels it when the fragment's lifecycle is
                // destroyed.
                hostFragment.updateList(false, false)
                CoroutineLauncher.launch(
                    hostFragment.lifecycleScope,
                    null,
                    0,
                    SubscribeRecordQuery(hostFragment, null),
                    3,
                    null
                )
            }
            8 -> {
                (target as SubDefaultCancelRenewalDialog).dismiss()
            }
            9 -> {
                val hwLoginFrag = target as HwLoginFrag
                val currentBinding = hwLoginFrag.binding
                val agreementView = currentBinding?.let { binding -> binding.agreementView }
                // Flips the agreement view's selected state, for example from true to false. If
                // the binding or the view is null, nothing changes. The ?: false default only
                // applies if the binding reads as null on the second access.
                if (agreementView != null) {
                    val isSelected = currentBinding?.let { binding ->
                        binding.agreementView?.isSelected
                    } ?: false
                    agreementView.isSelected = !isSelected
                }
            }
            10 -> {
                PlPhoneInputFrag.clearPhoneText(target as PhoneInputBinding, view)
            }
            11 -> {
                PlVerifyInputFrag.onGetCodeClick(target as PlVerifyInputFrag, view)
            }
            12 -> {
                ConfirmDialog.onConfirmClick(target as ConfirmDialog, view)
            }
            13 -> {
                (target as SubRecordActivity).onBackPressed()
            }
            14 -> {
                VipAccountDialog.onCloseClick(target as VipAccountDialog, view)
            }
            15 -> {
                val dialog = target as TipDialog
                dialog.dismiss()
            }
            16 -> {
                val dialog = target as ConfirmDialogFragment
                // Dismisses the fragment's own Dialog. Before that dialog exists, the ?. call does
                // nothing.
                dialog.dialog?.dismiss()
            }
            17 -> {
                val dialog = target as ActionDialog
                // Only onConfirm is called; this branch does not dismiss the dialog.
                dialog.listener?.onConfirm()
            }
            18 -> {
                val dialog = target as PrivacyDialog
                // The listener is told of the agreement before the dialog is dismissed.
                dialog.listener?.onAgree()
                dialog.dismiss()
            }
            19 -> {
                val bindAccountActivity = target as BindAccountActivity
                bindAccountActivity.finish()
            }
            20 -> {
                val complaintFragment = target as ComplaintFragment
                // Opens a picker for any image type. The picked result comes back to the
                // fragment's activity-result callback with imageRequestCode, which tells it apart
                // from other requests.
                complaintFragment.startActivityForResult(
                    Intent(Intent.ACTION_PICK).apply { type = "image/*" },
                    complaintFragment.imageRequestCode
                )
            }
            21 -> {
                val dialog = target as HintDialog
                dialog.dismiss()
            }
            22 -> {
                val experiencePlanActivity = target as ExperiencePlanActivity
                val switchView = (experiencePlanActivity.binding as ImageViewBinding?)?.imageSecond
                // Toggles the switch and saves its new state under key_experience_plan. For
                // example, false becomes true and true is stored. If the binding or imageSecond is
                // null, false is stored.
                if (switchView != null) {
                    switchView.isSelected = !switchView.isSelected
                }
                SettingsStore.getInstance().putBoolean(
                    "key_experience_plan",
                    switchView?.isSelected ?: false
                )
            }
            23 -> {
                val contactFragment = target as AboutFragment
                val autoPlayView = (contactFragment.binding as FragmentSettingBinding?)?.autoPlaySwitch
                // Does the same toggle and save as branch 22, for autoPlaySwitch under
                // key_is_auto_play.
                if (autoPlayView != null) {
                    autoPlayView.isSelected = !autoPlayView.isSelected
                }
                SettingsStore.getInstance().putBoolean(
                    "key_is_auto_play",
                    autoPlayView?.isSelected ?: false
                )
            }
            24 -> {
                val vipStatusActivity = target as VipStatusActivity
                vipStatusActivity.finish()
            }
            25 -> {
                val voiceTransPopup = target as VoiceTransPopup
                // The popup is dismissed before its listener's onActionClick runs.
                voiceTransPopup.dismiss()
                voiceTransPopup.listener?.onActionClick()
            }
            26 -> {
                val appUpgradeActivity = target as AppUpgradeActivity
                appUpgradeActivity.finish()
            }
            else -> {
                // Only the AgreementDialog2 constructor reaches this branch, since every other
                // clickType has its own branch. userAgreed is set before onDismiss runs, so that
                // callback can read it, and then the dialog is dismissed.
                val agreementDialog2 = target as AgreementDialog2
                agreementDialog2.userAgreed = true
                agreementDialog2.onDismiss?.invoke()
                agreementDialog2.dismiss()
            }
        }
    }
}
