/*
 * Updates a retry countdown text view for a verification input fragment, with the branch chosen by
 * kind. Kind 0 disables the view and shows the fragment's full countdown seconds, and any other
 * kind shows the seconds passed in as arg. Both branches format the fragment's retry string
 * resource, or the default reset string when none is set.
 */
package com.raltevo.simple

import androidx.appcompat.widget.AppCompatTextView
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

internal class CountdownTextUpdater(
    private val view: AppCompatTextView,
    private val frag: PlVerifyInputFrag,
    private val kind: Int
) : Function1<Any, Unit> {

    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                // Countdown started: disable the button and show the full countdown time.
                this@CountdownTextUpdater.view.isEnabled = false
                this@CountdownTextUpdater.view.text = this@CountdownTextUpdater.frag.getString(
                    this@CountdownTextUpdater.frag.retryTextResId
                        ?: com.callaren.phonelogin.R.string.str_pl_count_time_reset,
                    this@CountdownTextUpdater.frag.countDownSeconds.toString()
                )
            }
            else -> {
                // arg must be a Number here, so 7 or 7L both format as "7"; this branch leaves the
                // enabled state unchanged.
                val remainingSeconds = (arg as Number).toInt()
                this@CountdownTextUpdater.view.text = this@CountdownTextUpdater.frag.getString(
                    this@CountdownTextUpdater.frag.retryTextResId
                        ?: com.callaren.phonelogin.R.string.str_pl_count_time_reset,
                    remainingSeconds.toString()
                )
            }
        }
    }
}
