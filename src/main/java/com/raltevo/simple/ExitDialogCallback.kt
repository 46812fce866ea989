/*
 * Relays events from a VIP exit detainment dialog to the owning fragment's subscription callback,
 * tagging pay events with the fragment's source. Closing the dialog finishes its host activity.
 */
package com.raltevo.simple

import com.base.subscribe.SubCallback
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

class ExitDialogCallback(private val fragment: MultProductFragment, private val dialog: VipExitDetainmentDialog) : BaseSubDialog.SubDialogCallback {

    override fun loginSuccess(userInfo: UserInfo?) {
        fragment.subCallback?.loginSuccess(userInfo)
    }

    override fun clickPay(p: ProductEntity?) {
        fragment.subCallback?.clickPay(fragment.source,p)
    }

    override fun paySuccess(p: ProductEntity?) {
        fragment.subCallback?.paySuccess(fragment.source,p)
        // The callback is told of the payment even when the product is null, but the success
        // dialog is shown only when a product is present.
        p ?: return
        fragment.showBuySuccessDialog(p)
    }

    override fun payFailed(p: ProductEntity?, code: Int, msg: String) {
        fragment.subCallback?.payFailed(fragment.source,p,code,msg)
    }

    override fun onLogin(): Boolean {
        // Returns false when the fragment has no subCallback, since null compared with true is
        // false.
        return fragment.subCallback?.onLogin(true) == true
    }

    override fun clickClose() {
        // Nothing happens if the dialog is no longer attached to an activity.
        dialog.activity?.finish()
    }

    override fun onDismiss() {
    }
}
