/*
 * The close click dismisses the dialog first, then notifies the optional callback's clickClose.
 */
package com.raltevo.simple

import android.view.View
import com.base.subscribe.module.product.dialog.VipExpireDialog

internal class VipExpireCloseClickHandler (
    private val dialog: VipExpireDialog,
) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
        dialog.callback?.clickClose()
    }
}
