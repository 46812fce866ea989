package com.raltevo.simple

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.raltevo.simple.module.renewal.RenewalManagerActivity

/**
 * Click on the VIP page's automatic-renewal entry (shown only while the subscription renews
 * automatically): opens renewal management.
 */
object AreaVisibilityHandler : (View) -> Unit {
    override fun invoke(view: View) {
        val context = view.context
        // Started from the clicked view's context, with no extras and no options bundle.
        ContextCompat.startActivity(context, Intent(context, RenewalManagerActivity::class.java), null)
    }
}
