package com.raltevo.simple

import android.view.View
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import kotlin.jvm.internal.Ref

/**
 * A link in the agreement text of the phone-number page: [kind] 0 opens the privacy policy, 1 the
 * user agreement, titled with the text held in [title].
 */
class AgreementLinkSpan(
    color: Int,
    private val fragment: PlPhoneInputFrag,
    private val title: Ref.ObjectRef<String>,
    private val url: String?,
    private val kind: Int,
) : TextClickSpan(color, 1) {

    override fun onClick(widget: View) {
        // The title is read through the Ref at click time, not when the span was built; any kind
        // other than 0 opens the user agreement.
        if (kind == 0) fragment.clickPrivacy(title.element, url) else fragment.clickProtocol(title.element, url)
    }
}
