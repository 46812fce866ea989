/*
 * Shows a phone number and online time in a dialog with confirm and close buttons, and each button
 * only dismisses it through a single-click listener. show does nothing over a finishing or
 * destroyed activity and swallows a bad window token, so callers need not check the host first.
 */
package com.raltevo.simple

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil

/**
 * 显示手机号和在线时间
 */
class PhoneInfoDialog(
    private val context: Context,
    val phone: String,
    private val onlineTime: String
) :
    Dialog(context, R.style.commonProgressStyle) {


    private var binding: PhoneDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with a null parent, so no parent applies the layout root's layout params.
        val root = layoutInflater.inflate(R.layout.phone_dialog, null)
        binding = PhoneDialogBinding.bind(root)
        setContentView(binding?.root ?: root)
        binding?.phoneView?.text = phone
        binding?.timeView?.text = onlineTime
        binding?.confirmView?.let { ViewClickUtils.setOnSingleClickListener(it) { dismiss() } }
        binding?.closeView?.let { ViewClickUtils.setOnSingleClickListener(it) { dismiss() } }
    }


    override fun show() {
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                // Activity已经finish或被销毁，不显示Dialog
                return
            }
        }

        // 使用try-catch包裹super.show()以捕获BadTokenException
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
            // 捕获并忽略BadTokenException
        }
    }
}
