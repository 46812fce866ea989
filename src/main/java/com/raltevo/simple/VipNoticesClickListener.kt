/*
 * Clicking the span opens the VIP notices screen using the dialog's context; if that context is
 * null, nothing happens.
 */
package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.vip.notice.VipNoticesActivity

/**
 * VIP 注意点击监听器
 */
class VipNoticesClickListener(
    val dialog: MemberNoticeDialog
) : TextClickSpan() {
    override fun onClick(v: View) {
        dialog.context?.let { context -> ActivityLauncher.start(context, VipNoticesActivity::class.java) }
    }
}
