/*
 * Click callback for the retain dialog that finishes its host activity, and does nothing when that
 * activity is null.
 */
package com.base.subscribe.base

import com.base.subscribe.base.dialog.SubBaseRetainDialog

/**
 *  挽留弹窗按钮点击后，关闭页面
 */
internal class SubBaseMultiFragmentOnViewCreatedClosure1x2(private val dialog: SubBaseRetainDialog) :
    () -> Unit {
    override fun invoke() {
        finishActivity()
    }

    private fun finishActivity() {
        dialog.activity?.finish()
    }
}
