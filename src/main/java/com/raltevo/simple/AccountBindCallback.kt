package com.raltevo.simple

import android.content.Intent
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.SubFeatureFragment

/**
 * "To bind" of the account-bind dialog shown to a logged-out VIP on the feature page: the VIP is
 * bound to an account by logging in, so the login page opens.
 */
class AccountBindCallback(private val fragment: SubFeatureFragment) : () -> Unit {
    override fun invoke() {
        // A fragment detached from its activity has no context, so the tap is dropped without
        // opening the login page.
        val context = fragment.context ?: return
        context.startActivity(Intent(context, ALiLoginActivity::class.java))
    }
}
