/*
 * Clickable text span that passes a tap on agreement text to the phone-input fragment: kind 0
 * opens the privacy page, and any other kind opens the protocol page.
 */
package com.raltevo.simple

import android.view.View
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import kotlin.jvm.internal.Ref

internal class AgreementClickListener2(
    color: Int,
    private val fragment: PlPhoneInputFrag,
    private val urlRef: Ref.ObjectRef<String>,
    private val title: String,
    private val kind: Int
) :
    TextClickSpan(color, 1) {
    override fun onClick(widget: View) {
        when (kind) {
            0 -> {
                try {
                    // The URL is read from the shared reference at click time, so a value assigned
                    // after the span was built is still used.
                    fragment.clickPrivacy(urlRef.element, title)
                } catch (e: Exception) {
                    // ignored.
                }
            }

            else -> {
                try {
                    fragment.clickProtocol(urlRef.element, title)
                } catch (e: Exception) {
                    // ignored.
                }
            }
        }
    }
}
