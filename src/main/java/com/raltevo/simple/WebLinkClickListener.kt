/*
 * Link span in the agreement dialog that opens a web page titled with the referenced link text. It
 * uses either the privacy URL or the user protocol URL from the login helper's parameters.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.View
import com.callaren.phonelogin.PhoneLoginHelper
import kotlin.jvm.internal.Ref

class WebLinkClickListener(
    color: Int,
    private val dialog: AgreementDialog2,
    private val textRef: Ref.ObjectRef<*>,
    private val mode: Int
) : TextClickSpan(color, 1) {
    override fun onClick(view: View) {
        // Mode 0 uses the privacy URL and every other mode the user protocol URL; the two branches
        // differ only in that URL.
        when (mode) {
            0 -> {
                val name = textRef.element as String
                // The element is cast to String, so a non-String reference throws here and the
                // click is not handled.
                val bundle = Bundle().apply {
                    putString("url", PhoneLoginHelper.mProtocolParams.privacyProtocolUrl)
                    putString("title", name)
                }

                StatusBarUtils.startWebActivity(dialog.context, bundle)
            }

            else -> {
                val name = textRef.element as String
                val bundle = Bundle().apply {
                    putString("url", PhoneLoginHelper.mProtocolParams.userProtocolUrl)
                    putString("title", name)
                }

                StatusBarUtils.startWebActivity(dialog.context, bundle)
            }
        }
    }
}
