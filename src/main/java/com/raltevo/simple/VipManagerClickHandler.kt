package com.raltevo.simple

import android.content.Intent
import android.view.View
import com.base.subscribe.module.product.SubFeatureFragment
import com.base.subscribe.module.renewal.RenewalManagerActivity

/**
 * The VIP management entry of the features page: opens the subscription kit's renewal
 * management page.
 */
class VipManagerClickHandler(private val fragment: SubFeatureFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A detached fragment has no context, so the click is ignored.
        val context = fragment.context ?: return
        // Started from the fragment's own context, which is an activity, so no new-task flag is
        // needed.
        context.startActivity(Intent(context, RenewalManagerActivity::class.java))
    }
}
