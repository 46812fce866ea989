/*
 * Tapping the user-agreement title opens WebClientActivity with the agreement URL and title passed
 * as "url" and "title" extras.
 */
package com.raltevo.simple.login

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.raltevo.simple.R
import com.raltevo.simple.module.setting.WebClientActivity

/**
 * The activity is used to read strings and start the web screen.
 */
class UserAgreementSpan(private val activity: AliLoginActivity) : AliLoginActivity.LinkClickableSpan() {
    override fun onClick(widget: View) {
        val bundle = Bundle().apply {
            putString("url", activity.resources.getString(R.string.ts_user_url))
            putString("title", activity.getString(R.string.ts_user_agreement))
        }
        Intent(activity, WebClientActivity::class.java).run {
            putExtras(bundle)
            activity.startActivity(this)
        }
    }
}
