/*
 * Deferred call that fills the discount page into the given group when invoked.
 */
package com.base.subscribe.helper

import android.view.ViewGroup

class BindDataAction(
    internal val helper: SubDiscountHelper,
    val group: ViewGroup
) : () -> Unit {
    override fun invoke() {
        helper.bindData(group)
    }
}
