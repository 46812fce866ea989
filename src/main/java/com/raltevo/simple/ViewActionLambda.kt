package com.raltevo.simple

import android.widget.ImageView

class ViewActionLambda(
    val owner: ParentFragment,
    val kind: Int
) : () -> Unit {
    /**
     * Kind 0 marks the check view as selected before paying; any other kind closes the host
     * activity.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                (owner.binding?.checkView as ImageView?)?.isSelected = true
                owner.payProduct()
            }
            else -> owner.requireActivity().finish()
        }
    }
}
