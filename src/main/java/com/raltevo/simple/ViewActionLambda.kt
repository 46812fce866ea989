/*
 * Kind 0 ticks the agreement checkbox and starts product payment; any other kind finishes the
 * hosting activity.
 */
package com.raltevo.simple

import android.widget.ImageView

class ViewActionLambda(
    val owner: SingleProductFragment,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                (owner.binding?.ivAgree as ImageView?)?.isSelected = true
                owner.payProduct()
            }
            else -> owner.requireActivity().finish()
        }
    }
}
