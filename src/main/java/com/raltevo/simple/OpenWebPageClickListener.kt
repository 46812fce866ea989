/*
 * Clickable span that opens the privacy policy in the in-app web screen, passing its resource URL
 * and title in a bundle under the keys url and title.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.View
import com.raltevo.simple.login.AliLoginActivity
import com.raltevo.simple.module.setting.WebClientActivity

internal class OpenWebPageClickListener(private val dialog: AgreementDialog) :
    AliLoginActivity.LinkClickableSpan() {
    override fun onClick(view: View) {
        val bundle = Bundle()
        bundle.putString("url", dialog.context.resources.getString(R.string.privacy_policy_url))
        bundle.putString("title", dialog.context.getString(R.string.privacy_policy_title))
        WebClientActivity.start(dialog.context, bundle)
    }
}
