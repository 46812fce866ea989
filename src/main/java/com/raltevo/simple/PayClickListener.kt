package com.raltevo.simple

import android.view.View
import com.base.subscribe.helper.SubDiscountHelper

/**
 * Pay button of the discount page: the renewal check box decides between paying and showing the
 * renewal notice first.
 */
class PayClickListener(
    private val checkbox: View?,
    private val helper: SubDiscountHelper,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The clicked view is passed on unchanged, together with the check box.
        SubDiscountHelper.handlePayClick(checkbox, helper, v)
    }
}
