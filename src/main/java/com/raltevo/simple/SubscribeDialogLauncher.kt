/*
 * Non-cancelable, full-width subscription dialog whose price text is set and then shown through
 * showPrice. The binding is inflated lazily, so showPrice's text update and onCreate's
 * setContentView use the same views, whichever touches binding first.
 */
package com.raltevo.simple

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.subscribe.PaySdkManager

class SubscribeDialogLauncher(context: Context) :
    Dialog(context, R.style.HomeDialogTheme) {
    val binding: DialogSubscribeBinding by lazy {
        DialogSubscribeBinding.inflate(layoutInflater)
    }

    fun showPrice(price: String, period: String) {
        // When the payment SDK check passes, price and period fill the formatted string. Otherwise
        // a fixed string is shown without them.
        if (PaySdkManager.isSupportHuaweiPay()) {
            binding.priceView.text = context.getString(R.string.pay_dialog_subscribe_price, price, period)
        } else {
            binding.priceView.text = context.getString(R.string.pay_dialog_subscribe_price_hw)
        }
        // Activity销毁后不要弹出Dialog
        if (context is Activity && ((context as Activity).isFinishing || (context as Activity).isDestroyed)) {
            return
        }
        // A BadTokenException from show() is swallowed, so the dialog simply does not appear.
        try {
            show()
        } catch (e: WindowManager.BadTokenException) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.run {
            attributes = attributes.apply {
                width = ConstraintLayout.LayoutParams.MATCH_PARENT
            }
        }
        with(binding) {
            // 关闭弹窗
            confirmButton.setOnClickListener {
                dismiss()
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
