/*
 * Opens the user agreement page in WebClientActivity when the link span is tapped, passing its URL
 * and title in a bundle under the keys "url" and "title".
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.View
import com.raltevo.simple.login.AliLoginActivity
import com.raltevo.simple.module.setting.WebClientActivity

class AgreementClickListener(private val dialog: AgreementDialog) :
    AliLoginActivity.LinkClickableSpan() {

    override fun onClick(widget: View) {
        val bundle = Bundle()
        bundle.putString(
            "url",
            dialog.context.resources.getString(R.string.user_protocol)
        )
        bundle.putString(
            "title",
            dialog.context.getString(R.string.agreement_user_agreement)
        )
        WebClientActivity.start(dialog.context, bundle)
    }

}
