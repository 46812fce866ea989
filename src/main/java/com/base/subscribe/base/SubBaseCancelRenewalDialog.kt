/*
 * Base dialog whose layout is expected to hold a view with id renewal_cancel. Each time the dialog
 * starts, it forwards that view's clicks to onClickCancelRenewal.
 */
package com.base.subscribe.base

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.annotation.StyleRes
import com.base.subscribe.R
import com.raltevo.simple.bindClick

abstract class SubBaseCancelRenewalDialog : Dialog {
    var onClickCancelRenewal: (() -> Unit)? = null

    var vCancelRenewal: View? = null

    constructor(context: Context) : this(context, R.style.SubDialogStyle)

    constructor(context: Context, @StyleRes themeResId: Int) : super(context, themeResId)

    override fun onStart() {
        super.onStart()
        // The view is looked up again on every onStart, after the content view exists. If the id
        // is absent, vCancelRenewal stays null and no click is bound.
        vCancelRenewal = findViewById(R.id.renewal_cancel)
        vCancelRenewal?.bindClick {
            onClickCancelRenewal?.invoke()
        }
    }
}
