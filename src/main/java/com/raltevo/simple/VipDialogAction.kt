/*
 * Handles the exit-detainment dialog's pay click and sets up a launch scope for a text request.
 * With the agreement box ticked, it logs pay_click and asks the dialog to pay for the notice
 * product through its SKU's channel. If the box is not ticked, it shows a theme dialog for the
 * exit product. RxLaunchAction routes both success and error to the same callback.
 */
package com.raltevo.simple

import android.view.View
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog
import com.tools.pay.entity.Sku

class VipDialogAction(
    private val dialog: VipExitDetainmentDialog,
    private val noticeProduct: ProductEntity
) : (View) -> Unit {
    override fun invoke(view: View) {
        val checkResult = dialog.viewBinding.agreeCheckBox.isChecked
        if (checkResult) {
            val noticeSku = noticeProduct.sku
            val payChannel = noticeSku.payChannel
            Logger2.debug(
                "XhReport",
                "event = pay_click"
            )

            // The event is reported only when the checker allows it for this context and channel;
            // the debug log is written either way.
            if (ReportChecker.isEnabled(ReportManager.context, ReportManager.config?.channel)) {
                ReportManager.report("pay_click", null, false)
            }

            dialog.handlePayClick(noticeProduct, payChannel)
        } else {
            // The holder is built once and reused. If the exit product or the context is null it
            // stays null, and show does nothing.
            val isShowing = dialog.styleHolder?.isShowing ?: false
            if (!isShowing) {
                val holder = dialog.exitProduct
                if (holder != null) {
                    val context = dialog.context
                    if (context != null) {
                        dialog.styleHolder = DialogThemeHolder(
                            context,
                            holder,
                            ExitProductClickAction(dialog, holder)
                        ).apply {
                            skuList = dialog.noticeThemeRes
                        }
                    }
                }
                dialog.styleHolder?.show()
            }
        }
    }
}

class RxLaunchAction(
    private val text: String,
    private val callback: ResultCallback
) : (RxLaunchScope) -> Unit {
    override fun invoke(scope: RxLaunchScope) {
        scope.request = RequestBlock(text, null)
        scope.onSuccess = SuccessAction(callback)
        scope.onError = ErrorAction(callback)
    }
}
