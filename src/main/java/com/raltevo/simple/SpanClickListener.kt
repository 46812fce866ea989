/*
 * Clickable text span for a sign-in agreement dialog: mode 0 opens the privacy URL, and any other
 * mode opens the user protocol URL. Each passes its own localized title to ProtocolOpener.open,
 * with the dialog's context.
 */
package com.raltevo.simple

import android.content.Context
import android.view.View

class SpanClickListener : TextClickSpan {

    val agreeDialog: LoginAgreeDialog

    val mode: Int

    /**
     * The mode is chosen by the caller, and only zero versus nonzero changes the behaviour.
     */
    constructor(agreeDialog: LoginAgreeDialog, mode: Int) : super() {
        this.agreeDialog = agreeDialog
        this.mode = mode
    }

    override fun onClick(view: View) {
        if (this.mode != 0) {
            val context: Context = this.agreeDialog.context
            val userProtocolUrl = this.agreeDialog.userProtocolUrl
            ProtocolOpener.open(context, userProtocolUrl, this.agreeDialog.context.getString(com.base.subscribe.R.string.str_user_protocol))
        } else {
            val context: Context = this.agreeDialog.context
            val privacyUrl = this.agreeDialog.privacyUrl
            ProtocolOpener.open(context, privacyUrl, this.agreeDialog.context.getString(com.base.subscribe.R.string.str_privacy_policy))
        }
    }
}
