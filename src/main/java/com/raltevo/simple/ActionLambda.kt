package com.raltevo.simple

import androidx.appcompat.widget.AppCompatTextView
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

/**
 * The phone-code page's countdown-end action; the private constructor ties each public
 * constructor to its action code, so the casts in invoke always match the receiver and payload
 * types.
 */
class ActionLambda private constructor(
    private val receiver: Any,
    private val payload: Any,
    private val action: Int
) : Function0<Unit> {
    // Kinds 0 (VipExitDetainmentDialog) and 1 (MultProductFragment) dropped: those pages stay out of the build.
    constructor(tv: AppCompatTextView, frag: PlVerifyInputFrag) : this(tv, frag, 2)

    override fun invoke() {
        when (action) {
            else -> {
                val textView = receiver as AppCompatTextView
                textView.isEnabled = true
                val frag = payload as PlVerifyInputFrag
                // Falls back to the default retry text when the fragment gives no resource id.
                textView.text = frag.getString(frag.retryEndTextResId ?: R.string.str_pl_et_phone_code_text)
            }
        }
    }
}
