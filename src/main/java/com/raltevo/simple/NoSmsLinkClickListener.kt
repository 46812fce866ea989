/*
 * Link span on the no-SMS login page that passes the referenced link text and the type to the
 * fragment's privacy or protocol handler.
 */
package com.raltevo.simple

import android.view.View
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag
import kotlin.jvm.internal.Ref

class NoSmsLinkClickListener(
    color: Int,
    private val fragment: PlNoSmsFrag,
    private val textRef: Ref.ObjectRef<*>,
    private val type: String,
    private val mode: Int
) : TextClickSpan(color, 1) {
    override fun onClick(view: View) {
        // Mode 0 opens privacy and every other mode opens the protocol; errors such as a
        // non-String element are swallowed.
        when (mode) {
            0 -> {
                try {
                    fragment.clickPrivacy(textRef.element as String, type)
                } catch (_: Exception) {
                }
            }

            else -> {
                try {
                    fragment.clickProtocol(textRef.element as String, type)
                } catch (_: Exception) {
                }
            }
        }
    }
}
