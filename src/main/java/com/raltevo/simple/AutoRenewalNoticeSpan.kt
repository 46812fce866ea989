/*
 * Clickable text that shows the host fragment's auto-renewal notice dialog.
 */
package com.raltevo.simple

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import com.base.subscribe.module.product.dialog.AutoRenewalNoticeDialog

//自动续费说明
class AutoRenewalNoticeSpan(val host: MultProductFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Without a context the click does nothing.
        val context: Context = host.context ?: return
        // The dialog is built and themed once, then cached on the host and reused by later clicks.
        if (host.autoRenewalNoticeDialog == null) {
            host.autoRenewalNoticeDialog = AutoRenewalNoticeDialog(context).apply {
                setThemeStyle(host.autoRenewalNoticeDialogStyle)
            }
        }
        host.autoRenewalNoticeDialog?.show()
    }
}
