package com.raltevo.simple

import android.view.View
import com.raltevo.simple.login.AliLoginActivity

class AliLoginClickHandler(
    private val activity: AliLoginActivity
) : (View) -> Unit {

    override fun invoke(clickedView: View) {
        val bindingAgreeText = (activity.binding as AliLoginBinding?)?.agreeView
        // Only ask for agreement when the agreement box exists and is not yet selected.
        val shouldShowAgreement = bindingAgreeText?.isSelected == false
        if (shouldShowAgreement) {
            val agreementDialog = AgreementDialog(activity)
            // After the user agrees, AliLoginSuccessAction continues the login on this activity.
            agreementDialog.listener = AliLoginSuccessAction(activity)
            agreementDialog.show()
        } else {
            AliLoginActivity.startAlipayLogin(activity)
        }
    }
}
