/*
 * Click callback for the pay-success dialog that finishes the dialog's host activity. It does
 * nothing when the dialog has no activity.
 */
package com.base.subscribe.base

/**
 * 支付成功弹窗按钮点击后，关闭页面
 */
internal class SubBaseMultiFragmentOnPaySuccessClosure1x1x1(private val dialog: SubBasePaySuccessDialog) :
    () -> Unit {

    override fun invoke() {
        finishActivity()
    }

    //---------------------------私有方法------------------------------

    private fun finishActivity() {
        dialog.activity?.finish()
    }
}
