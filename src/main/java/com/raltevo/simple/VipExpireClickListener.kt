/*
 * Click handler for the VIP expiry dialog. Type 0 starts payment for the dialog's exit product,
 * and other types do nothing beyond a null check.
 */
package com.raltevo.simple

import android.view.View
import com.base.subscribe.module.product.dialog.VipExpireDialog
import java.util.Objects

// 类型0：按当前产品发起支付；其他类型：不做处理
class VipExpireClickListener(
    private val dialog: VipExpireDialog,
    private val type: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (type) {
            0 -> {
                dialog.handlePayClick(
                    dialog.exitProduct,
                    dialog.exitProduct?.sku?.payChannel ?: 1
                )
            }
            else -> {
                Objects.requireNonNull(dialog)
            }
        }
    }
}
