/*
 * Click handler that opens the dialer with the dialog's phone number placed in a tel: URI; the
 * call is not placed automatically.
 */
package com.raltevo.simple

import android.content.Intent
import android.net.Uri
import android.view.View

class DialPhoneClick : Function1<View, Unit> {

    constructor(dialog: PhoneInfoDialog) : super() {
        this.dialog = dialog
    }

    val dialog: PhoneInfoDialog

    override fun invoke(view: View) {
        val context = this.dialog.context
        val phone = this.dialog.phone
        // Any exception, such as no app handling the dial intent, is caught and ignored, so the
        // click then does nothing.
        try {
            val intent = Intent("android.intent.action.DIAL").apply {
                setData(Uri.parse("tel:${phone}"))
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            // ignored
        }
    }
}
