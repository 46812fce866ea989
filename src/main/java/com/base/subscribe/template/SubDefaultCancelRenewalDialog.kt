/*
 * Shows a dialog with a fixed layout that closes only through its cancel view, because back
 * presses and outside touches are both switched off before that view is wired.
 */
package com.base.subscribe.template

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import com.base.subscribe.R
import com.base.subscribe.base.SubBaseCancelRenewalDialog

class SubDefaultCancelRenewalDialog(context: Context) : SubBaseCancelRenewalDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_cancel_auto_renewal_layout)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        // The safe call skips wiring when the layout lacks this id, which leaves the dialog with
        // no close control of its own.
        findViewById<AppCompatTextView>(R.id.cancel)?.setOnClickListener {
            dismiss()
        }
    }

}
