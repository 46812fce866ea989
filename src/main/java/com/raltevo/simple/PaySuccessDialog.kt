package com.raltevo.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.subscribe.base.SubBasePaySuccessDialog

/**
 * The paywall pages' pay success dialog: the base dialog fills the message and wires the confirm
 * and notification-settings buttons of this layout.
 */
class PaySuccessDialog : SubBasePaySuccessDialog() {
    /**
     * Inflated unattached, as a fragment's view is added to its container by the framework.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_pay_success, container, false)
}
