/*
 * A clickable text span that opens a web page for one agreement link. It passes the link's URL
 * from PhoneLoginHelper's protocol parameters and a title in a Bundle, and catches and ignores any
 * exception from starting the page.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.View
import com.callaren.phonelogin.PhoneLoginHelper
import kotlin.jvm.internal.Ref

class ProtocolLinkClickListener(
    i: Int,
    private val dialog: AgreementDialog2,
    private val protocolTitle: Ref.ObjectRef<String>,
    private val linkKind: Int
) : TextClickSpan(i, 1) {

    override fun onClick(view: View) {
        // linkKind 0 selects the privacy URL; any other value selects the user protocol URL.
        when (linkKind) {
            0 -> try {
                val bundle = Bundle()
                bundle.putString("url", PhoneLoginHelper.mProtocolParams.privacyProtocolUrl)
                // The title is read from the shared Ref when the click happens, not when the span
                // is built.
                bundle.putString("title", protocolTitle.element)
                StatusBarUtils.startWebActivity(dialog.context, bundle)
            } catch (e: Exception) {
            }
            else -> try {
                val bundle = Bundle()
                bundle.putString("url", PhoneLoginHelper.mProtocolParams.userProtocolUrl)
                bundle.putString("title", protocolTitle.element)
                StatusBarUtils.startWebActivity(dialog.context, bundle)
            } catch (e: Exception) {
            }
        }
    }
}
