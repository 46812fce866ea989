package com.raltevo.simple

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.callaren.phonelogin.R

/**
 * The phone-login pages' own loading dialog, shown while a code is sent or checked.
 */
class LoadingDialog3(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pl_loading_dialog_layout)
        // Neither back nor an outside touch closes it; only a dismiss from code does.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
