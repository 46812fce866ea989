/*
 * Shows a network-error dialog that can be closed only through its own buttons. The cancel view is
 * bound to AdSubButtonClickListener and the retry view to BannerChangeListener, each given this
 * dialog.
 */
package com.raltevo.simple

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView

import com.base.subscribe.R

class NetErrorDialog(context: Context, val retryAction: () -> Unit) : AppCompatDialog(context, R.style.AppDialog) {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Outside touches and the back key are both blocked, so the dialog leaves only through the
		// bound button handlers.
		setCanceledOnTouchOutside(false)
		setCancelable(false)
		setContentView(R.layout.net_error_dialog_layout)
		val tvCancel = findViewById<AppCompatTextView>(R.id.net_error_tv_cancel)
		ViewClickBinder.bindClick(tvCancel, AdSubButtonClickListener(this))
		val tvRetry = findViewById<AppCompatTextView>(R.id.net_error_tv_retry)
		ViewClickBinder.bindClick(tvRetry, BannerChangeListener(this))
	}
}
