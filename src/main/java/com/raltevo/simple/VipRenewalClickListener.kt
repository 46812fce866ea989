/*
 * Click callback that opens the renewal management screen or falls back to a toast.
 */
package com.raltevo.simple

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.base.subscribe.UserManager
import com.raltevo.simple.module.renewal.RenewalManagerActivity
import kotlin.jvm.internal.Lambda

class VipRenewalClickListener(
    private val gate: AboutFragment
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        // The screen opens only for a VIP user while the fragment's renewalEnabled flag is set;
        // otherwise the toast is shown.
        if (UserManager.isVip() && gate.renewalEnabled) {
            val context = view.context
            ContextCompat.startActivity(
                context,
                Intent(context, RenewalManagerActivity::class.java),
                null
            )
        } else {
            ToastHelper.showResourceToast(2131821039)
        }
    }
}
