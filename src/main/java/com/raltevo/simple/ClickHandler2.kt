package com.raltevo.simple

import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import com.base.subscribe.PaySdkManager
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.notice.MemberNoticeActivity
import com.base.subscribe.module.product.SubFeatureFragment
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog
import com.callaren.phonelogin.login.HwLoginFrag
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import com.tools.pay.ConfirmDialog
import com.tools.pay.ui.VipAccountDialog
import com.raltevo.simple.login.AliLoginActivity
import com.raltevo.simple.module.EditResultActivity
import com.raltevo.simple.module.bind.BindAccountActivity
import com.raltevo.simple.module.document.DocTransResultActivity
import com.raltevo.simple.module.document.DocumentTransFragment
import com.raltevo.simple.module.document.DocumentTranslationHistoryActivity
import com.raltevo.simple.module.history.TextTranslationHistoryActivity
import com.raltevo.simple.module.setting.AboutUsActivity
import com.raltevo.simple.module.setting.LogoutActivity

class ClickHandler2 private constructor(val actionId:Int, val host: Any) : View.OnClickListener {
    constructor(host:ALiLoginActivity): this(1,host)
    constructor(host:SubFeatureFragment): this(5,host)
    constructor(host:AutoRenewalVipBuySuccessDialog): this(6,host)
    constructor(host:HwLoginFrag): this(9,host)
    constructor(host:PlNoSmsFrag): this(10,host)
    constructor(host:PlPhoneInputFrag): this(11,host)
    constructor(host:PlVerifyInputFrag): this(12,host)
    constructor(host:PhoneLoginWebClientActivity): this(13,host)
    constructor(host:ConfirmDialog): this(14,host)
    constructor(host:VipAccountDialog): this(15,host)
    // Kind 25 (SubscriptionPlanFragment, a VIP-centre page of another version: no such class, nothing builds it) dropped.
    constructor(host:PrivacyDialog): this(18,host)
    constructor(host:BaseActivity): this(8,host)
    constructor(host:LoginAgreeDialog): this(2,host)
    constructor(host:ConfirmOnlyDialog): this(7,host)
    constructor(host:ConfirmDialogFragment): this(16,host)
    constructor(host:EditResultActivity): this(19,host)
    constructor(host:BindAccountActivity): this(20,host)
    constructor(host:DocTransResultActivity): this(21,host)
    constructor(host:DocumentTransFragment): this(22,host)
    constructor(host:DocumentTranslationHistoryActivity): this(23,host)
    constructor(host:TextTranslationHistoryActivity): this(24,host)
    constructor(host:AboutUsActivity) : this(26, host)
    constructor(host:LogoutActivity) : this(27,host)
    constructor(host: OptionDialog): this(0,host)
    constructor(host:SimpleDialog): this(17,host)
    // Kind 3 (MultProductFragment) dropped: that page stays out of the build. Kind 4 (SingleProductFragment) dropped:
    // it calls openVipServiceProtocol, requestSmsLogin and binding.agreeCheck, members the page has in no version.
    constructor(host:VoiceTranslatePopup): this(28,host)

    override fun onClick(view: View) {
        when(actionId){
            0->{
                (host as OptionDialog).let {dlg->
                    dlg.callback?.invoke()
                    dlg.dismiss()
                }
            }
            1->{
                (host as ALiLoginActivity).let {
                    it.viewBinding.cbProtocol.setSelected(!it.viewBinding.cbProtocol.isSelected())
                }
            }
            2->{
                (host as LoginAgreeDialog).let {
                    it.dismiss()
                }
            }
            5->{
                (host as SubFeatureFragment).let {
                    it.context?.let {
                        ContextCompat.startActivity(
                            it,
                            Intent(
                                it,
                                MemberNoticeActivity::class.java
                            ),
                            null
                        )
                    }
                }
            }
            6->{
                AutoRenewalVipBuySuccessDialog.onConfirmClick(host as AutoRenewalVipBuySuccessDialog,view)
            }
            7->{
                (host as ConfirmOnlyDialog).let {
                    it.dismiss()
                }
            }
            8-> {
                (host as BaseActivity).let {
                    val textCancel = it.binding?.renewalText?.text
                    if (textCancel == it.getString(com.base.subscribe.R.string.str_cancel_auto_renewal)) {
                        SubscriptionCancelDialog(it.requireContext()) {
                            it.cancelAutoVipRenewal()
                        }.show()
                    }
                }
            }
            9->{
                (host as HwLoginFrag).let {
                    val agreeCheck = it.binding?.agreeCheck
                    val isNotAgreed = agreeCheck != null && !agreeCheck.isSelected()
                    if (isNotAgreed) {
                        try {
                            val dialog = AgreementDialog2(it.requireContext())
                            dialog.onDismiss = {
                                if (dialog.isUserAgreed()) {
                                    it.loginCallback?.onLogin()
                                }
                            }
                            dialog.show()
                        }catch (ex:Exception){

                        }
                    } else {
                        it.loginCallback?.onLogin()
                    }
                }
            }
            10->{
                PlNoSmsFrag.onCloseClick(host as PlNoSmsFrag,view)
            }
            11->{
                PlPhoneInputFrag.onCloseClick(host as PlPhoneInputFrag,view)
            }
            12->{
                PlVerifyInputFrag.onConfirmClick(host as PlVerifyInputFrag,view)
            }
            13->{
                (host as PhoneLoginWebClientActivity).let {
                    it.finish()
                }
            }
            14->{
                ConfirmDialog.onAction(host as ConfirmDialog,view)
            }
            15->{
                VipAccountDialog.onButtonClick(host as VipAccountDialog,view)
            }
            16->{
                (host as ConfirmDialogFragment).let {
                    it.dialog?.dismiss()
                    it.confirmListener?.onClick(view)
                }
            }
            17->{
                (host as SimpleDialog).let {
                    it.onConfirm?.invoke()
                    host.dismiss()
                }
            }
            18->{
                (host as PrivacyDialog).let {
                    it.listener?.onDisagree()
                    it.dismiss()
                }
            }
            19->{
                (host as EditResultActivity).let {
                    val textToCopy = host.getBean()?.target ?: ""
                    ClipboardHelper.copyText(ResourceUtils.context, textToCopy)
                    ToastHelper.showResourceToast(R.string.toast_text_copied_to_clipboard)
                }
            }
            20->{
                (host as BindAccountActivity).let{
                    val intent = Intent(host, AliLoginActivity::class.java)
                    host.startActivity(intent)
                    host.finish()
                }
            }
            21->{
                (host as DocTransResultActivity).let{
                    host.finish()
                }
            }
            22->{
                (host as DocumentTransFragment).let{
                    try {
                        it.showLanguagePicker(true, it.defaultTargetLanguage.language)
                    }catch (ex:Exception){

                    }
                }
            }
            23->{
                (host as DocumentTranslationHistoryActivity).let{ activity->
                    val dialog = ConfirmDialogFragment().apply {
                        setTitle(activity.getString(R.string.delete_document_his_popup_title))
                        setOnConfirmListener{ _ ->
                            activity.lifecycleScope.launch { ClearHistoryTask(activity).clearHistory() }
                        }
                    }
                    dialog.showIn(activity)
                }
            }
            24->{
                (host as TextTranslationHistoryActivity).let {
                    host.finish()
                }
            }
            26->{
                (host as AboutUsActivity).let{
                    PaySdkManager.clearTestVip(ClearTestVipCallback(it))
                }
            }
            27->{
                (host as LogoutActivity).let{
                    it.binding?.subtitleView?.apply {isSelected = !isSelected }
                    // confirm is only enabled once the agreement is checked
                    it.binding?.titleView?.apply {
                        isEnabled = it.binding?.subtitleView?.isSelected?:false
                    }
                }
            }
            else ->{
                (host as VoiceTranslatePopup).apply { this.dismiss();this.listener?.onCancel() }
            }
        }
    }
}
