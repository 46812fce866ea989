/*
 * Handles clicks for the fragment's exit-detainment dialog. Type 0 records the click time, shows
 * loading, starts the view model with the fragment's source and closes the dialog. Any other type
 * opens MemberNoticeActivity.
 */
package com.raltevo.simple

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.base.subscribe.module.notice.MemberNoticeActivity

class DetainmentClickListener(
    private val target: MultProductFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                target.pendingTime = System.currentTimeMillis()
                target.showLoading()
                val viewModel = target.getViewModel()
                viewModel.launch(target.source)
                target.exitDetainmentDialog?.close()
            }
            else -> {
                // Nothing opens when the fragment is not attached and its context is null.
                target.context?.let {
                    val intent = Intent(it, MemberNoticeActivity::class.java)
                    ContextCompat.startActivity(it, intent, null)
                }
            }
        }
    }
}
