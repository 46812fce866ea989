/*
 * Marks the renewal option on the helper's root view, checking it when it is a CheckBox and
 * selecting it otherwise, then starts payment for the product and int through handlePay. Payment
 * still starts when the root view or the option is missing.
 */
package com.raltevo.simple

import android.view.View
import android.widget.CheckBox
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.helper.SubBaseHelper

internal class RenewalCheckLambda(private val first: SubBaseHelper, private val second: ProductEntity, private val third: Int) : Function0<Unit> {

    override fun invoke() {
        val rootView = first.rootView
        val renewalView = rootView?.findViewById<View>(R.id.sub_renewal_check_box)
        if (renewalView is CheckBox) {
            renewalView.isChecked = true
        } else if (renewalView != null) {
            renewalView.isSelected = true
        }
        first.handlePay(second, third)
    }
}
